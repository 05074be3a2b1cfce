/*
 * Inflates or binds the limit_queue_inflater layout and exposes two Buttons, an EditText, an inner
 * LinearLayout and a TextView, plus the LinearLayout root. The constructor is private, so callers
 * get an instance only through inflate or bind. bind builds it only after all five child lookups
 * succeed, so every public field is non-null.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class LimitQueueInflaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnKurangLimit;

  @NonNull
  public final Button btnTambahLimit;

  @NonNull
  public final EditText edtLimitPengantre;

  @NonNull
  public final LinearLayout llContainerLimit;

  @NonNull
  public final TextView tvLimit;

  private LimitQueueInflaterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnKurangLimit, @NonNull Button btnTambahLimit,
      @NonNull EditText edtLimitPengantre, @NonNull LinearLayout llContainerLimit,
      @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.btnKurangLimit = btnKurangLimit;
    this.btnTambahLimit = btnTambahLimit;
    this.edtLimitPengantre = edtLimitPengantre;
    this.llContainerLimit = llContainerLimit;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitQueueInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation, with no parent for layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitQueueInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root by itself; the branch below adds it to parent. That branch
    // dereferences parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.limit_queue_inflater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitQueueInflaterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single failure exit. A null result from any lookup breaks out,
    // skipping the remaining lookups and the constructor. If edtLimitPengantre is absent, the two
    // buttons have already matched, the break fires at the third lookup, and the message reports
    // edtLimitPengantre.
    missingId: {
      id = R.id.btn_kurang_limit;
      Button btnKurangLimit = rootView.findViewById(id);
      if (btnKurangLimit == null) {
        break missingId;
      }

      id = R.id.btn_tambah_limit;
      Button btnTambahLimit = rootView.findViewById(id);
      if (btnTambahLimit == null) {
        break missingId;
      }

      id = R.id.edtLimitPengantre;
      EditText edtLimitPengantre = rootView.findViewById(id);
      if (edtLimitPengantre == null) {
        break missingId;
      }

      id = R.id.ll_container_limit;
      LinearLayout llContainerLimit = rootView.findViewById(id);
      if (llContainerLimit == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      return new LimitQueueInflaterBinding((LinearLayout) rootView, btnKurangLimit, btnTambahLimit,
          edtLimitPengantre, llContainerLimit, tvLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
