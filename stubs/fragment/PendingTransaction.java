package fragment;

import androidx.fragment.app.FragmentTransaction;

/** Bridge to androidx's FragmentTransaction (the code's fragment.PendingTransaction) on the real one. */
public final class PendingTransaction {
    public final FragmentRegistry manager;
    private final FragmentTransaction tx;

    public PendingTransaction(FragmentRegistry manager) {
        this.manager = manager;
        this.tx = manager.fm.beginTransaction();
    }

    /** op 1: add. */
    public void addFragment(int containerId, BaseFragment fragment, String tag, int op) {
        tx.add(containerId, fragment, tag);
    }

    public void addOp(TransactionOp op) {
        // Commands other than hide (4) and show (5) are dropped; androidx applies each.
        if (op.cmd == 4) {
            tx.hide(op.fragment);
        } else if (op.cmd == 5) {
            tx.show(op.fragment);
        }
    }

    public int commit(boolean allowStateLoss) {
        return allowStateLoss ? tx.commitAllowingStateLoss() : tx.commit();
    }
}
