package com.EvreLor.MessageSystem;

/**
 * Message keys for this plugin's own message file.
 */
public class MenuAPIMessageType {

	/**
	 * The type of message to be used.
	 */
	public static enum Message implements iMessageInfo {
		/**
		 * Single-line messages, read with getString.
		 */
		NO_PERM("MenuAPI.no_perm"), PLUGIN_LOAD("MenuAPI.plugin_load");

		private final String path;

		Message(String path) {
			this.path = path;
		}

		public String getPath() {
			return this.path;
		}
	}

	/**
	 * The list types to be used.
	 */
	public static enum MessageListInfo implements iMessageListInfo {
		/**
		 * Multi-line messages. Being iMessageListInfo, they are read as a string list and sent
		 * line by line.
		 */
		SKILL_DISPLAY("MenuAPI.skill_display");

		private final String path;

		MessageListInfo(String path) {
			this.path = path;
		}

		public String getPath() {
			return this.path;
		}
	}

}
