/*
 * Holds one sound to play: the Sound with its volume and pitch, a start delay, the loop count and
 * the gap between loops, plus the trigger that groups it. The full constructor routes every value
 * through the setters, so clamping applies from the start. The shorter constructors set delay and
 * looping to 0.
 */
package com.EvreLor.Utilities;

import org.bukkit.Sound;

public class SoundEntry
{
	private float volume, pitch;
	private Sound sound;
	private int delayTicks, loopTimes, loopDelayTicks;
	/**
	 * Entries are chosen by this key in iSound.getSoundEntries; a null value matches no named event.
	 */
	private String soundGroupTrigger;
	public SoundEntry(String soundEvent, Sound sound, float volume, float pitch, int delayTicks, int loopTimes, int loopDelayTicks)
	{
		setVolume(volume);
		setPitch(pitch);
		setDelayTicks(delayTicks);
		setSound(sound);
		setSoundGroupTrigger(soundEvent);
		setLoopDelayTicks(loopDelayTicks);
		setLoopTimes(loopTimes);
	}
	public SoundEntry(String soundEvent, Sound sound, float volume, float pitch, int delayTicks)
	{
		this(soundEvent,sound,volume,pitch,delayTicks,0,0);
	}
	public int getLoopTimes() {
		return loopTimes;
	}
	public void setLoopTimes(int loopTimes) {
		// A negative value becomes 0, as in the volume and tick setters. Pitch and sound are
		// stored unchecked.
		this.loopTimes = Math.max(0,loopTimes);
	}
	public int getLoopDelayTicks() {
		return loopDelayTicks;
	}
	public void setLoopDelayTicks(int loopDelayTicks) {
		this.loopDelayTicks = Math.max(0,loopDelayTicks);
	}
	public float getVolume() {
		return volume;
	}
	public void setVolume(float volume) {
		this.volume = Math.max(0,volume);
	}
	public float getPitch() {
		return pitch;
	}
	public void setPitch(float pitch) {
		this.pitch = pitch;
	}
	public Sound getSound() {
		return sound;
	}
	public void setSound(Sound sound) {
		this.sound = sound;
	}
	public int getDelayTicks() {
		return delayTicks;
	}
	public void setDelayTicks(int delayTicks) {
		this.delayTicks = Math.max(0,delayTicks);
	}
	public String getSoundGroupTrigger() {
		return soundGroupTrigger;
	}
	public void setSoundGroupTrigger(String soundGroupTrigger) {
		this.soundGroupTrigger = soundGroupTrigger;
	}
	public SoundEntry(String soundEvent, Sound sound, float volume, float pitch)
	{
		this(soundEvent,sound,volume,pitch,0);
	}
}
