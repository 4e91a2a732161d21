/*
 * Plays sounds at a location, either directly or by a named trigger. Implementors supply all
 * entries, and getSoundEntries picks those whose trigger matches. playSound plays each matching
 * entry at once or through the Bukkit scheduler, optionally after a delay and optionally repeated
 * with BukkitLimitTask.
 */
package com.EvreLor.Utilities;

import com.EvreLor.MenuAPI;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public interface iSound
{
	default void playSound(Location location, Sound sound, float volume, float pitch)
	{
		if(location != null)
			location.getWorld().playSound(location,sound,volume,pitch);
	}
	default void playSound(Entity entity, Sound sound, float volume, float pitch)
	{
		if(entity != null)
			playSound(entity.getLocation(),sound,volume,pitch);
	}
	default void playSound(Location location, String soundEvent)
	{
		if(location == null)
			return;
		BukkitScheduler bukkitScheduler = Bukkit.getScheduler();
		for(SoundEntry soundEntry : getSoundEntries(soundEvent))
		{
			if(soundEntry != null)
			{
				// A delayed entry waits delayTicks and then either plays once or starts its loop.
				// For delay 10, loopTimes 3 and loopDelayTicks 5, the first of three plays comes
				// about 10 ticks later and the rest follow 5 ticks apart.
				if(soundEntry.getDelayTicks() > 0)
				{
					bukkitScheduler.runTaskLater(getPlugin(),() ->
					{
						// loopTimes is the total number of plays, not the repeats after the first,
						// because each run plays before it counts.
						if(soundEntry.getLoopTimes() >= 1)
						{
							new BukkitLimitTask(0,soundEntry.getLoopDelayTicks(),soundEntry.getLoopTimes()) {
								@Override
								public void run() {
									playSound(location,soundEntry.getSound(),soundEntry.getVolume(),soundEntry.getPitch());
									super.run();
								}
							};
						}
						else
							playSound(location,soundEntry.getSound(),soundEntry.getVolume(),soundEntry.getPitch());
					}, soundEntry.getDelayTicks());
				}
				else
				{
					if(soundEntry.getLoopTimes() >= 1)
					{
						new BukkitLimitTask(0,soundEntry.getLoopDelayTicks(),soundEntry.getLoopTimes())
						{
							@Override
							public void run() {
								playSound(location,soundEntry.getSound(),soundEntry.getVolume(),soundEntry.getPitch());
								super.run();
							}
						};
					}
					else
						playSound(location,soundEntry.getSound(),soundEntry.getVolume(),soundEntry.getPitch());
				}
			}
		}
	}
	default void playSound(Entity entity, String soundEvent)
	{
		playSound(entity.getLocation(),soundEvent);
	}
	default JavaPlugin getPlugin()
	{
		return MenuAPI.getInstance();
	}
	SoundEntry[] getAllSoundEntries();
	default SoundEntry[] getSoundEntries(String soundEvent)
	{
		// If there are no entries the result is an empty array, and a null event returns every
		// entry unfiltered.
		return getAllSoundEntries() == null ? new SoundEntry[0] : soundEvent == null ? getAllSoundEntries() :
				Arrays.stream(getAllSoundEntries()).filter(soundEntry -> soundEvent.equals(soundEntry.getSoundGroupTrigger())).toArray(SoundEntry[]::new)
				;
	}
}
