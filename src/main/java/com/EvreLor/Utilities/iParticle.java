/*
 * An implementor names a particle and its data, and the default methods spawn it or strike
 * lightning at an entity or a location. Entity overloads use the entity's location, and a null
 * entity or location does nothing.
 */
package com.EvreLor.Utilities;

import com.EvreLor.Utils;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Entity;

public interface iParticle
{
	<T> T getData();
	boolean shouldStrikeLightning();
	Particle getParticle();
	default <T> void particle(Entity entity, int amount)
	{
		particle(entity,getParticle(),amount,getData());
	}
	default <T> void particle(Location location, int amount)
	{
		particle(location,getParticle(), amount, getData());
	}
	default <T> void particle(Entity entity, Particle particle, int amount, T data)
	{
		if(entity == null)
			return;
		particle(entity.getLocation(),particle,amount,data);
	}
	default <T> void particle(Location location, Particle particle, int amount, T data)
	{
		if(location == null)
			return;
		// Each of the amount particles is spawned on its own, with fresh offsets from
		// Utils.RNG(-1.0, 1.0) on every axis.
		for(int i = 0; i < amount; i++)
			location.getWorld().spawnParticle(particle, location,1, Utils.RNG(-1.0,1.0), Utils.RNG(-1.0,1.0), Utils.RNG(-1.0,1.0),data);
	}
	default void strikeLightning(Location location)
	{
		if(location == null)
			return;
		// strikeLightningEffect shows lightning without doing its damage.
		location.getWorld().strikeLightningEffect(location);
	}
	default void strikeLightning(Entity entity)
	{
		if(entity == null)
			return;
		strikeLightning(entity.getLocation());
	}
}
