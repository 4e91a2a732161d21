/*
 * Implemented by a plugin to expose its MessageService, through which MessageService looks up list
 * messages.
 */
package com.EvreLor.MessageSystem;

public interface iMessageHook {

	public MessageService getMessageService();
}
