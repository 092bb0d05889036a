/*
 * Shows a list of teacher records in a RecyclerView, one inflated row per record.
 * onCreateViewHolder inflates a row and wraps it in a holder that caches its views.
 * onBindViewHolder hands off to bindTeacher, which casts the list element, fills the texts with a
 * masked CNIC and picks the contact icon. Both row buttons report clicks to the one listener given
 * at construction, passing the tapped view and the bound position.
 */
package app.soltarex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.models.TeachersForMutualIntentSubObject;

public class TeachersAdapter extends RecyclerView.Adapter<TeachersAdapter.TeacherViewHolder>     {

    private ItemActionListener listener;
    /**
     * Callers tell the two buttons apart by the view passed in, since both buttons use this same
     * callback.
     */
    public interface ItemActionListener  {
        void onItemAction(View view, int position);
    }


    /**
     * Raw list, and each element is cast to TeachersForMutualIntentSubObject when bound, so an
     * element of another type throws a ClassCastException there.
     */
    ArrayList teachers;
    /**
     * The two fields below hold the most recently created row and holder, and each new creation
     * overwrites them.
     */
    View itemView;
    Context context;
    TeacherViewHolder holder;

    class TeacherViewHolder extends RecyclerView.ViewHolder {

        ImageView contactButton, mapButton;
        TextView  locationText, detailText, schoolText, cnicText;

        TeacherViewHolder(View view) {
            super(view);
            contactButton = (ImageView) view.findViewById(R.id.contact);
            mapButton = (ImageView) view.findViewById(R.id.map);
            locationText = (TextView) view.findViewById(R.id.current_location_text);
            detailText = (TextView) view.findViewById(R.id.detail_text);
            schoolText = (TextView) view.findViewById(R.id.school_text);
            cnicText = (TextView) view.findViewById(R.id.cnic_text);
        }
    }

    public TeachersAdapter(Context context, ArrayList teachers, ItemActionListener listener)
    {
        this.context = context;
        this.teachers = teachers;
        this.listener = listener;
    }

    public void bindTeacher(TeacherViewHolder holder, final int position) {

        TeachersForMutualIntentSubObject teacher = (TeachersForMutualIntentSubObject) teachers.get( position );

        char[] arr = teacher.getCnic().toCharArray();

        // mask everything except the first three and the last three characters
        for (int i = 0; i < arr.length; i++) {
            // Keeps indices 0 to 2 and the last three, so a 13-character value "1234567890123"
            // becomes "123*******123". Values of six characters or fewer stay unmasked, because
            // every index falls in one of the kept ranges.
            if(i > 2 && i != (arr.length-3) && i != (arr.length-2) && i != (arr.length-1)) {
                arr[i] = '*';
            }
        }

        String textForReplace = new String(arr);
        holder.cnicText.setText(textForReplace);
        holder.locationText.setText(teacher.getD_name()+" / "+teacher.getT_name());
        holder.schoolText.setText(teacher.getS_emis_code()+" - "+teacher.getS_name());

        // An "@" anywhere in the contact value selects the mail icon, and any other value gets the
        // appointment icon.
        if (teacher.getContact_no().contains("@"))
        {
            holder.contactButton.setBackground(ContextCompat.getDrawable(context, R.drawable.mail_sent));

        }
        else
        {
            holder.contactButton.setBackground(ContextCompat.getDrawable(context, R.drawable.appointment_reminders_working));
        }


        holder.contactButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, so the callback gets that value
                // even if the list changes later without a rebind.
                listener.onItemAction(v, position);
            }
        });

        holder.mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(v, position);
            }
        });
    }

    @Override
    public TeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from( context ).inflate(R.layout.teacher_list_item, parent, false );
        holder = new TeacherViewHolder( itemView );

        return holder;

    }

    @Override
    public void onBindViewHolder(TeacherViewHolder holder, int position) {
        bindTeacher( holder, position );
    }

    @Override
    public int getItemCount()
    {
        // The row count follows the list size.
        return teachers.size();
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the item id.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position returns its own view type, so a holder is only reused for the same
        // position.
        return position;
    }

}
