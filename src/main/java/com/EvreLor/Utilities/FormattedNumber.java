/*
 * Formats doubles for display, after rounding to deciPoint decimal places, either with thousands
 * separators or shortened with a K, M, B or T suffix. register() fills the suffix list in the
 * constructor, and getInstance() returns a shared instance.
 */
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
		double factor = Math.pow(10,deciPoint);
		number = Math.round(number * factor) / factor;
		if(number < 1000)
			return String.valueOf(number);
		// Written out in full: from ten million up, String.valueOf turns to exponent notation.
		BigDecimal plain = BigDecimal.valueOf(number);
		// A scale of at least 1 keeps a fraction part, as String.valueOf does. For example, 1.0E7
		// becomes the plain text "10000000.0".
		String plainText = plain.setScale(Math.max(1, plain.scale())).toPlainString();
		String[] parts = plainText.split("\\.");
		String wholePart = parts[0];
		if(wholePart.length() <= 3)
			return plainText;
		StringBuilder sb = new StringBuilder();
		// The first group holds length mod 3 digits, and full groups of three follow. For
		// 1234567.89 the whole part "1234567" gives "1,", then "234", then ",567", so the result
		// is "1,234,567.89".
		int leadingDigits = wholePart.length() % 3;
		if(leadingDigits >= 1)
		{
			sb.append(wholePart,0,leadingDigits).append(',');
		}
		for(int k = leadingDigits; k < wholePart.length(); k+=3)
		{
			int end = k + 3;
			if(end > wholePart.length())
				break;
			if(k != 0 && k != leadingDigits)
				sb.append(',');
			sb.append(wholePart,k,end);
		}
		return sb + (parts.length == 2 ? "." + parts[1] : "");
	}
	public String getFormattedNumber(double number, int deciPoint)
	{
		if(number < 1000)
		{
			double factor = Math.pow(10, deciPoint);
			number = (number * factor);
			number = Math.round(number);
			number = (number / factor);
			return String.valueOf(number);
		}
		double scaled;
		// Suffix index i stands for 10^(3(i+1)), and the search starts at T so the largest fitting
		// unit wins. With 2,500,000 and deciPoint 1, T and B give less than 1 and M gives 2.5, so
		// the result is "2.5M". Values of 10^15 and above stay in T.
		for(int i = characters.size() - 1; i >= 0; i--)
		{
			scaled = number / (Math.pow(10,3 * (i + 1))); // 10^3 = 1000, 10^6 = 1m, 10^9 = 1b, 10^12 = 1t
			if(scaled >= 1)
			{
				double factor = Math.pow(10,deciPoint);
				scaled = (scaled * factor);
				scaled = Math.round(scaled);
				scaled = (scaled / factor);
				return scaled + (characters.get(i));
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
		characters.addAll(Arrays.asList("K","M","B","T"));
	}
}
