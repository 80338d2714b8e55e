// Stand-in for Forge's event bus: handlers by parameter type, from registered classes, objects and listeners.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    public void register(Object target) {
        Class<?> type = target instanceof Class<?> c ? c : target.getClass();
        for (Method m : type.getDeclaredMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == (target instanceof Class<?>))
                listeners.add(e -> {
                    if (!m.getParameterTypes()[0].isInstance(e)) return;
                    try { m.setAccessible(true); m.invoke(target instanceof Class<?> ? null : target, e); }
                    catch (InvocationTargetException x) { throw x.getCause() instanceof RuntimeException r ? r : new RuntimeException(x.getCause()); }
                    catch (IllegalAccessException x) { throw new RuntimeException(x); }
                });
    }

    // The listener's event type is erased; an event of another type fails the lambda's own cast, which is skipped here.
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(e -> {
            try { ((Consumer<Event>) listener).accept(e); }
            catch (ClassCastException x) { if (!x.getStackTrace()[0].getClassName().startsWith(IEventBus.class.getName())) throw x; }
        });
    }

    public boolean post(Event event) {
        // Every listener runs even after a cancel; Forge skips canceled events for listeners not
        // set to receive them.
        for (Consumer<Event> listener : List.copyOf(listeners)) listener.accept(event);
        return event.isCanceled();
    }
}
