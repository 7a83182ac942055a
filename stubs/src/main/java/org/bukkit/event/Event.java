// Stand-in for the server API (org.bukkit.event.Event).
package org.bukkit.event;

public abstract class Event {
}
