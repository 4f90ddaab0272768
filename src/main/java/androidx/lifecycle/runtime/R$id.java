/*
 * Holds a generated integer id for the lifecycle-owner view tag resource.
 */
package androidx.lifecycle.runtime;

public final class R$id {

    public static final int view_tree_lifecycle_owner = 2131231643;

    private R$id() {
    }
}
