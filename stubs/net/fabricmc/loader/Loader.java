// Stand-in for Fabric Loader and the Mixin service; launch() starts the mod.
package net.fabricmc.loader;

import com.google.gson.Gson;
import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Loader extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
    static final ClassLoader CLASSES = Loader.class.getClassLoader();
    static IMixinTransformer mixins;
    final Map<IPropertyKey, Object> properties = new HashMap<>();
    record Key(String name) implements IPropertyKey {}
    static class Mod { List<String> mixins; Map<String, List<String>> entrypoints; }

    public static void main(String[] args) throws Exception { launch(); Host.run(); }

    public static void launch() throws Exception {
        if (mixins != null) return;
        Mod mod = new Gson().fromJson(new InputStreamReader(CLASSES.getResourceAsStream("fabric.mod.json")), Mod.class);
        MixinBootstrap.init();
        mod.mixins.forEach(Mixins::addConfiguration);
        Loader service = (Loader) MixinService.getService();
        mixins = service.getInternal(IMixinTransformerFactory.class).createTransformer();
        // Mixins are applied through a Java agent's class file transformer, not through Fabric's
        // Knot class loader.
        ByteBuddyAgent.install().addTransformer(service);
        for (String main : mod.entrypoints.get("main")) ((ModInitializer) create(main)).onInitialize();
        // Client entrypoints run on every launch here; Fabric Loader runs them only in a client
        // environment.
        for (String c : mod.entrypoints.get("client")) ((ClientModInitializer) create(c)).onInitializeClient();
    }

    static Object create(String name) throws Exception { return Class.forName(name, true, CLASSES).getDeclaredConstructor().newInstance(); }

    public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
        String type = String.valueOf(name).replace('/', '.');
        // Only net.minecraft. classes pass through the mixin transformer; returning null leaves
        // every other class unchanged.
        return type.startsWith("net.minecraft.") ? mixins.transformClassBytes(type, type, bytes) : null;
    }

    public String getName() { return "Loader"; }
    public boolean isValid() { return true; }
    public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return CLASSES.getResourceAsStream(name); }
    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, CLASSES); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true); }
    public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

    /**
     * The transform flag is ignored, so the node holds the class file's bytes as read from
     * resources.
     */
    public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) { new ClassReader(in).accept(node, flags); }
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T fallback) { return (T) properties.getOrDefault(key, fallback); }
    public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(properties.get(key), fallback); }
}
