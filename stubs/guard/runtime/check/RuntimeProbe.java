package guard.runtime.check;

/**
 * Stand-in for the outside integrity probe guard.runtime.check.RuntimeProbe that the game calls in nearly every
 * method. It inspects nothing and finds nothing: the query answers false and the report only
 * counts the marks it is handed, so the game behaves as it would on an untouched install.
 */
public final class RuntimeProbe {
    private static int reports;
    private static int flagged;

    private RuntimeProbe() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static void report(int flag) {
        reports++;
        flagged += flag;
    }
}
