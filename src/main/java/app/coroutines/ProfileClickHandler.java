/*
 * One click listener serves several buttons on the profile screen, and the int given at
 * construction picks the action. Ids 0 to 3 close the screen, open the image picker, open it only
 * when logged in, or switch to AuthActivity. Any other id starts the logout.
 */
package app.coroutines;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.H_2;

import m3.x_2;

import ru.ixnoria.ultra.AuthActivity;
import ru.ixnoria.ultra.ProfileActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickHandler implements View.OnClickListener {

    public final ProfileActivity this$0;
    public final int $r8$classId;

    public ProfileClickHandler(ProfileActivity profileActivity, int i) {
        this.$r8$classId = i;
        this.this$0 = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                ProfileActivity this$0 = this.this$0;
                int i = ProfileActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                break;
            case 1:
                ProfileActivity this$02 = this.this$0;
                int i2 = ProfileActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.pickImageLauncher.launch("image/*");
                break;
            case 2:
                ProfileActivity this$03 = this.this$0;
                int i3 = ProfileActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Unlike id 1, this id does nothing for a user who is not logged in.
                if (this$03.loggedIn) {
                    this$03.pickImageLauncher.launch("image/*");
                }
                break;
            case 3:
                ProfileActivity this$04 = this.this$0;
                int i4 = ProfileActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intent intent = new Intent(this$04, AuthActivity.class);
                this$04.startActivity(intent);
                // Finishing after startActivity removes the profile screen from the back stack, so
                // going back from AuthActivity does not return to it.
                this$04.finish();
                break;
            default:
                ProfileActivity this$05 = this.this$0;
                int i5 = ProfileActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                View view2 = this$05.logoutButton;
                if (view2 != null) {
                    // Disabling the button first keeps further taps from launching a second logout
                    // while this one runs; nothing here enables it again.
                    view2.setEnabled(false);
                    x_2.k(H_2.d(this$05), null, (d3.p_2) (scope, cont) -> ProfileLogoutCoroutineKt.ProfileLogoutCoroutine((kotlinx.coroutines.CoroutineScope) scope, this$05, (kotlin.coroutines.Continuation) cont), 3);
                }
                else {
                    // A null logoutButton means the late-initialized field was read before it was
                    // assigned, so this throws instead of launching the logout.
                    Intrinsics.throwUninitializedPropertyAccessException("logoutButton");
                    throw null;
                }
                break;
        }
    }
}
