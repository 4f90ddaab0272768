/*
 * Holds a generated integer id for the saved-state-registry-owner view tag resource.
 */
package androidx.savedstate.ktx;

public final class R$id {

    public static final int view_tree_saved_state_registry_owner = 2131231644;

    private R$id() {
    }
}
