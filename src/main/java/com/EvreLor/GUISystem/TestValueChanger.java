/*
 * Test value changer menu that edits an in-memory integer labeled "Test" in "Coins". It steps the
 * value by the six amounts from -10 to 10 and broadcasts every change to the server.
 */
package com.EvreLor.GUISystem;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TestValueChanger extends AbstractValueChangerMenu{

    public TestValueChanger(Player player, iPage backPage) {
        super(player, "test", backPage, new ChangeModifierType<Integer>() {
            // Shared by the change and grab runnables below. Each change writes here and each grab
            // reads it back, so a grab returns the last value set, or 0 before any change.
            Integer number = 0;
            final Integer[] values = {-10,-5,-1,1,5,10};
            @Override
            public Integer[] getTypeValues() {
                return values;
            }

            @Override
            public String getDisplayId() {
                return "Test";
            }

            @Override
            public String getUnits() {
                return "Coins";
            }

            @Override
            public int getTypeValue() {
                return 0;
            }

            @Override
            public Integer getMin() {
                return 10;
            }

            @Override
            public Integer getMax() {
                return 15;
            }

            @Override
            public ValueChangeRunnable<Integer> getChangeRunnable() {
                // The cast gives the lambda the Integer-specific IntegerChangeRunnable type
                // instead of the generic interface.
                return (IntegerChangeRunnable) (stringId, id, value) -> {
                    number = value;
                    Bukkit.broadcastMessage("BC_" + value);
                };
            }

            @Override
            public ValueGrabRunnable<Integer> getGrabRunnable() {
                return (stringId, id) -> number;
            }
        });
    }

    @Override
    public int getGUIId() {
        return 27;
    }
}
