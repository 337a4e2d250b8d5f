// Stand-in for the Paper server API.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's event, it carries no new food level, so handlers cannot read or change it.
 */
public class FoodLevelChangeEvent extends Event implements Cancellable {

    private boolean cancelled;
    private final HumanEntity entity;

    public FoodLevelChangeEvent(HumanEntity what) {
        entity = what;
    }

    public HumanEntity getEntity() {
        return entity;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
