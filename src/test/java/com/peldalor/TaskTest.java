/*
 * Checks Task.toString by formatting the task's own createdAt with the same pattern, so the result
 * does not depend on the clock.
 */
package com.peldalor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TaskTest {
    @Test
    public void toStringGivesTextAndCreationTime() {
        Task task = new Task("Buy milk");
        String created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(task.getCreatedAt()));
        assertEquals("Task: Buy milk (Created: " + created + ")", task.toString());
    }
}
