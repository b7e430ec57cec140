package i0;

import java.util.List;

/**
 * Stand-in for Media3's Player.Listener (R8 name i0.Q_2). The player stand-in reports c (state),
 * K (volume) and L (error); it never calls the others.
 */
public interface Q_2 {
    void A(boolean z);

    void D(List list);

    void E(O_2 value);

    void F(N_2 value);

    void G(int i, boolean z);

    void H(H_2 value);

    void I(int i, boolean z);

    void K(float f);

    void L(M_2 error);

    void M(boolean z);

    void a(int i);

    void b(d0_2 value);

    void c(int i);

    void d(int i);

    void f(k0.c_2 value);

    void g(J_2 value);

    void h(boolean z);

    void i(E_2 value, int i);

    void j(int i, int i2);

    void m(int i);

    void p(int i, S_2 oldValue, S_2 newValue);

    void s(M_2 error);

    void t(boolean z);

    void u(f0_2 value);

    void w();

    void y(P_2 value);

    void z(i0_2 value);
}
