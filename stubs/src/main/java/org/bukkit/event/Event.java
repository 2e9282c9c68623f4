// Stand-in for the Bukkit server: an event, told apart by its type.
package org.bukkit.event;

public abstract class Event {
	public enum Type {
		PLAYER_ITEM_HELD, PLAYER_INTERACT, PLAYER_INTERACT_ENTITY
	}

	public enum Priority {
		Normal
	}

	private final Type type;

	protected Event(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}
}
