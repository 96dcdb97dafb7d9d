/*
 * Holds one task: a description and the creation time in epoch milliseconds, taken when the object
 * is constructed.
 */
package com.peldalor;

public class Task {
    private final String description;
    private final long createdAt;

    // Constructor
    public Task(String description) {
        this.description = description;
        this.createdAt = System.currentTimeMillis();
    }

    // Getters (READ-ONLY)
    public String getDescription() {
        return description;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    // Formatted display
    @Override
    public String toString() {
        // %tF formats the date and %<tT reuses the same createdAt argument for the time, both in
        // the default time zone.
        return String.format("Task: %s (Created: %tF %<tT)", description, createdAt);
    }

}
