/*
 * Shows the queue list for one counter. onCreate reads the counterId int and the limit string from
 * the launching intent's extras and passes them to QueueListFragment.newInstance with an empty
 * third argument. setFragment then puts that fragment on screen, and when the intent has no extras
 * no fragment is added.
 */
package weldevik.speedq.office;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import weldevik.speedq.R;
import weldevik.speedq.counter.QueueListFragment;

public class QueueHistory extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_list);
        // set up and use FragmentManager to setup and replace fragment as per requirement
        Bundle receiver = getIntent().getExtras();
        if(receiver != null){
            setFragment(QueueListFragment.newInstance(receiver.getInt("counterId"), receiver.getString("limit"), "") );
        }
    }

    protected void setFragment(Fragment f) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Using android.R.id.content as the container places the fragment in the window's root
        // content frame, beside the views activity_queue_list inflated, not in a container inside
        // that layout.
        fragmentTransaction.replace(android.R.id.content, f);
        fragmentTransaction.commit();
    }
}
