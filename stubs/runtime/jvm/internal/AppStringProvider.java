// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (kotlin-stdlib) under the name the code uses.
package runtime.jvm.internal;

public final class AppStringProvider {
    private AppStringProvider() {
    }
}
