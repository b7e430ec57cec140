package fragment;

/** Stand-in for androidx's FragmentTransaction.Op (the code's fragment.TransactionOp): 4 hide, 5 show. */
public final class TransactionOp {
    public final int cmd;
    public final BaseFragment fragment;

    public TransactionOp(int cmd, BaseFragment fragment) {
        this.cmd = cmd;
        this.fragment = fragment;
    }
}
