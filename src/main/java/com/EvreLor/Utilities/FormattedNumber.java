package com.EvreLor.Utilities;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.LinkedList;

public class FormattedNumber
{
	private final LinkedList<String> characters = new LinkedList<>();
	private static final FormattedNumber Instance = new FormattedNumber();
	public FormattedNumber()
	{
		register();
	}
	public LinkedList<String> getCharacters() {
		return characters;
	}
	public static FormattedNumber getInstance() {
		return Instance;
	}
	public String getCommaFormattedNumber(double number, int deciPoint)
	{
		// Rounds to deciPoint places first; with 2 places, 1234.567 becomes 1234.57 and then
		// "1,234.57".
		double p = Math.pow(10,deciPoint);
		number = Math.round(number * p) / p;
		if(number < 1000)
			return String.valueOf(number);
		// Written out in full: from ten million up, String.valueOf turns to exponent notation.
		BigDecimal plain = BigDecimal.valueOf(number);
		String v = plain.setScale(Math.max(1, plain.scale())).toPlainString();
		String[] sub = v.split("\\.");
		String s = sub[0];
		if(s.length() <= 3)
			return v;
		StringBuilder sb = new StringBuilder();
		char[] seq = s.toCharArray();
		// The leading group holds the leftover digits: "1234567" has length 7, so "1" comes first
		// and then "234" and "567".
		int v1 = seq.length % 3;
		if(v1 >= 1)
		{
			sb.append(s,0,v1).append(',');
		}
		for(int k = v1; k < seq.length; k+=3)
		{
			int n = k + 3;
			if(n > seq.length)
				break;
			if(k != 0 && k != v1)
				sb.append(',');
			sb.append(s,k,n);
		}
		return sb + (sub.length == 2 ? "." + sub[1] : "");
	}
	public String getFormattedNumber(double number, int deciPoint)
	{
		// Values under 1000 are only rounded, with no suffix.
		if(number < 1000)
		{
			double p = Math.pow(10, deciPoint);
			number = (number * p);
			number = Math.round(number);
			number = (number / p);
			return String.valueOf(number);
		}
		double m;
		// Checks the largest suffix first: 2500000 / 10^6 = 2.5, so it gives "2.5M" before trying
		// K.
		for(int i = characters.size() - 1; i >= 0; i--)
		{
			m = number / (Math.pow(10,3 * (i + 1))); // 10^3 = 1000, 10^6 = 1m, 10^9 = 1b, 10^12 = 1t
			if(m >= 1)
			{
				double p = Math.pow(10,deciPoint);
				m = (m * p);
				m = Math.round(m);
				m = (m / p);
				return m + (characters.get(i));
			}
		}
		return String.valueOf(number).replace(replaceFormat(new StringBuilder("."),deciPoint), "");
	}
	StringBuilder replaceFormat(StringBuilder s, int at)
	{
		if(at >= 1)
		{
			return replaceFormat(s, at - 1);
		}
		else
			return s;
	}
	void register()
	{
		// The list order sets the power of 1000 for each suffix: K is index 0 and stands for 10^3.
		characters.addAll(Arrays.asList("K","M","B","T"));
	}
}
