package com.EvreLor.MessageSystem;

/**
 * An instance of message path that returns a list.
 */
public interface iMessageListInfo extends iMessagePath {
}
