package com.EvreLor.MessageSystem;

/**
 * An object that will have a path.
 */
public interface iMessagePath {

	/**
	 * Config key used to look up the message text.
	 */
	public String getPath();

}
