// Stand-in for the Paper server API, which no registry here serves.
package org.bukkit.event;

public abstract class Event {
}
