package com.EvreLor.MessageSystem;

/**
 * A message used for the MessageService.sendMessage methods.
 */
public interface iMessageInfo extends iMessagePath {
}
