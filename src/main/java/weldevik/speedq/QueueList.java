package weldevik.speedq;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import weldevik.speedq.counter.HomeCounterFragment;
import weldevik.speedq.model.QueueListModel;

/**
 * One day's queue of a counter, opened from the booking calendar. The fragment runs in date mode,
 * so it shows its own toolbar and list.
 */
public class QueueList extends AppCompatActivity {
    private HomeCounterFragment _homeCounterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_list);
        Bundle extras = getIntent().getExtras();
        _homeCounterFragment = HomeCounterFragment.newInstance(extras.getString("date"),
                extras.getInt("id_spot"), extras.getString("type_counter"));
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, _homeCounterFragment).commit();
    }

    /**
     * The queue adapter calls these on its host Activity, as it does on MainActivity.
     */
    public void popupProfileVisitor(QueueListModel queueListModel) {
        _homeCounterFragment.popupProfileVisitor(queueListModel);
    }

    public void visitorEventAction(QueueListModel item) {
        _homeCounterFragment.visitorEventAction(item);
    }
}
