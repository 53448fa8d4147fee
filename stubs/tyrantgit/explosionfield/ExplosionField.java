// Stand-in for the explosion effect library, which no registry serves: an exploded view flies apart
// (grows and fades) and is gone, without the particles.
package tyrantgit.explosionfield;

import android.app.Activity;
import android.view.View;

public class ExplosionField {

    public static ExplosionField attach2Window(Activity activity) {
        // Nothing is added to the activity's window here, while the library's attach2Window puts a
        // full-screen field over the content view to draw the particles.
        return new ExplosionField();
    }

    public void explode(final View view) {
        view.animate().scaleX(2f).scaleY(2f).alpha(0f).setDuration(500).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        });
    }
}
