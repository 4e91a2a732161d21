/*
 * Repeating sync task that stops itself: the constructor schedules it with the plugin, and each
 * run counts up and cancels itself by its stored id.
 */
package com.EvreLor.Utilities;

import com.EvreLor.MenuAPI;

import org.bukkit.Bukkit;

public class BukkitLimitTask implements Runnable
{
	long countMax;
	long currentCount = 0;
	boolean running = true;
	int id;
	public BukkitLimitTask(long delayTicks, long everyTicks, long limit)
	{
		countMax = limit;
		id = Bukkit.getScheduler().scheduleSyncRepeatingTask(MenuAPI.getInstance(),this,delayTicks,everyTicks);
	}
 	public boolean isRunning() {
		return running;
	}
	public long getCountMax() {
		return countMax;
	}
	public long getCurrentCount() {
		return currentCount;
	}
	public void setCountMax(long countMax) {
		this.countMax = countMax;
	}
	public void setCurrentCount(long currentCount) {
		this.currentCount = currentCount;
	}
	@Override
	public void run() {
		currentCount++;
		// Subclasses do their work before calling super.run(), so limit 3 gives three runs, and a
		// limit of 0 or less still allows one run.
		if(currentCount >= countMax)
		{
			Bukkit.getScheduler().cancelTask(id);
			running = false;
		}
	}
}
