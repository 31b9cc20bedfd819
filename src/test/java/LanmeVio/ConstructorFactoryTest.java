/*
 * Checks the order in which ConstructorFactory picks a way to build a type. A registered
 * InstanceCreator comes first, then a no-arg constructor even when it is private, then a default
 * collection for interface types, and last an allocator that skips constructors entirely.
 */
package LanmeVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ConstructorFactoryTest {
    /**
     * Its only constructor is private. Building it still runs the field initializer, which proves
     * that constructor was used.
     */
    static class Hidden {
        boolean built = true;

        private Hidden() {
        }
    }

    /**
     * It has no no-arg constructor, so it can only be made without running a constructor, which
     * leaves value at 0.
     */
    static class NoDefault {
        final int value;

        NoDefault(int value) {
            this.value = value;
        }
    }

    @Test
    public void usesCreatorThenConstructorThenCollectionDefaultThenAllocator() {
        Map<Type, InstanceCreator<?>> creators = new HashMap<>();
        // StringBuilder has a public no-arg constructor, so "made" proves the creator is tried
        // before it.
        creators.put(StringBuilder.class, type -> new StringBuilder("made"));
        ConstructorFactory factory = new ConstructorFactory(creators);

        assertEquals("made", factory.getConstructor(new TypeToken<StringBuilder>() {}).construct().toString());
        assertTrue(factory.getConstructor(new TypeToken<Hidden>() {}).construct().built);
        assertTrue(factory.getConstructor(new TypeToken<List<String>>() {}).construct() instanceof ArrayList);
        // A map with String keys gets LinkedTreeMap, while any other key type falls back to
        // LinkedHashMap.
        assertTrue(factory.getConstructor(new TypeToken<Map<String, Integer>>() {}).construct() instanceof LinkedTreeMap);
        assertTrue(factory.getConstructor(new TypeToken<Map<Integer, Integer>>() {}).construct() instanceof LinkedHashMap);
        assertEquals(0, factory.getConstructor(new TypeToken<NoDefault>() {}).construct().value);
    }
}
