/*
 * Plain JUnit check that the mode-command matchers pick their own keywords out of one shared word
 * list.
 */
package app.ir.command.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ModeCommandTest {

    @Test
    public void eachMatcherFindsItsKeywordsInAWordList() {
        ArrayList<String> words = new ArrayList<>(Arrays.asList("POWER", "Fan_Speed", "speed", "TIMER", "swing"));
        // Matching ignores case and maps each word as written to the matcher's keyword, so
        // Fan_Speed maps to fan_speed. POWER, TIMER and swing are not fan-speed keywords.
        Map<String, String> fan = new FanSpeedCommand().match(words).matches;
        Map<String, String> expected = new HashMap<>();
        expected.put("Fan_Speed", "fan_speed");
        expected.put("speed", "speed");
        assertEquals(expected, fan);
        assertEquals("timer", new TimerCommand().match(words).matches.get("TIMER"));
        // No word in the list is a dry keyword, so the map is empty rather than null.
        assertTrue(new DryCommand().match(words).matches.isEmpty());
    }
}
