/*
 * Instance factory whose behavior is fixed by the kind given at construction. mapFactory (kind 0)
 * gathers every RegistryEntry from the container into a new Registry. serviceFactory (kind 1)
 * builds an a3_2 from the container's Context.
 */
package app.mlkit.registrar;

import android.content.Context;

import com.google.android.gms.internal.firebase_ml.a3_2;

import components.DependencyContainer;
import components.InstanceFactory;

import java.util.HashMap;
import java.util.Set;

import registry.Registry;
import registry.RegistryEntry;

public final class MlComponentFactory implements InstanceFactory {
    public static final MlComponentFactory mapFactory = new MlComponentFactory(0);
    public static final MlComponentFactory serviceFactory = new MlComponentFactory(1);
    public final int kind;


    public MlComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(DependencyContainer container) {
        // kind 0 collects all registry entries into one map, any other kind builds the a3_2 service
        switch (kind) {
            case 0:
                Set set = container.getSet(RegistryEntry.class);
                Registry registry = new Registry();
                // A fresh map is assigned on every create call, so registries built by separate
                // calls share no map.
                registry.entries = new HashMap<>();
                for (RegistryEntry entry : (Set<RegistryEntry>) set) {
                    // Entries go in in set iteration order, so when two entries share a key, the
                    // one iterated last wins.
                    registry.entries.put(entry.key, entry.value);
                }
                return registry;
            default:
                return new a3_2((Context) container.get(Context.class));
        }
    }
}
