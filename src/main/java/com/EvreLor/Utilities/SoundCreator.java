/*
 * Collects SoundEntry objects in a fluent builder and can copy entries in from another creator.
 * The shorter create overloads set the delay, loop count and loop interval to 0. build() returns a
 * new array each time, but the array holds the same entry objects the creator keeps.
 */
package com.EvreLor.Utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Sound;

public class SoundCreator
{
    private final List<SoundEntry> soundEntries = new ArrayList<>();
    public SoundCreator create(String trigger, Sound sound, float volume, float pitch, int delayTicks)
    {
        return create(trigger,sound,volume,pitch,delayTicks,0,0);
    }
    public SoundCreator create(String trigger, Sound sound, float volume, float pitch, int delayTicks, int loopCount, int loopInterval)
    {
        soundEntries.add(new SoundEntry(trigger,sound,volume,pitch,delayTicks,loopCount,loopInterval));
        return this;
    }
    public static SoundCreator init()
    {
        return new SoundCreator();
    }
    public SoundCreator create(String trigger, Sound sound, float volume, float pitch)
    {
        return create(trigger,sound,volume,pitch,0);
    }
    boolean checkSoundCreatorIsItself(SoundCreator creator)
    {
        return this == creator;
    }
    public SoundCreator merge(SoundCreator soundCreator)
    {
        return merge(soundCreator,null);
    }
    /**
     * Copies every entry of the other creator, and if trigger is not null, retags the copies with
     * it.
     */
    public SoundCreator merge(SoundCreator soundCreator, String trigger)
    {
        return inherit(soundCreator,trigger);
    }
    public SoundCreator inherit(SoundCreator soundCreator, String overrideTrigger, String... filterTrigger)
    {
        // Passing this creator itself changes nothing.
        if(!checkSoundCreatorIsItself(soundCreator))
        {
            List<SoundEntry> addedEntries;
            // The other creator's entries are added as copies, so a trigger override leaves them
            // unchanged in the source creator.
            soundEntries.addAll(addedEntries = (filterTrigger != null && filterTrigger.length > 0 ?
                    soundCreator.soundEntries.stream().filter(entry -> Arrays.stream(filterTrigger).anyMatch(s -> s != null && s.equals(entry.getSoundGroupTrigger()))) :
                    soundCreator.soundEntries.stream()
            ).map(entry -> new SoundEntry(entry.getSoundGroupTrigger(), entry.getSound(), entry.getVolume(), entry.getPitch(), entry.getDelayTicks(), entry.getLoopTimes(), entry.getLoopDelayTicks())).collect(Collectors.toList()));
            // A null override keeps each copy's own trigger.
            if(overrideTrigger != null)
                addedEntries.forEach(entry -> {if(entry != null) entry.setSoundGroupTrigger(overrideTrigger);});
        }
        return this;
    }
    //**** builder
    public SoundEntry[] build()
    {
        return soundEntries.toArray(SoundEntry[]::new);
    }
}
