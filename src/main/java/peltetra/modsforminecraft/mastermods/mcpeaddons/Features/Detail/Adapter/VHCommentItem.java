/*
 * Holder for one comment row. It looks up its four views once and has setters for the message, the
 * user name and the time.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Detail.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.TimeParse;

/**
 * One comment row: avatar, user name, how long ago, message.
 */
public class VHCommentItem extends RecyclerView.ViewHolder {
    public ImageView img_avatar;
    TextView txtUserName, txtTime, txtMessage;
    Context context;

    public VHCommentItem(View itemView, Context context) {
        super(itemView);
        this.context = context;
        img_avatar = itemView.findViewById(R.id.img_avatar);
        txtUserName = itemView.findViewById(R.id.txt_username);
        txtTime = itemView.findViewById(R.id.txt_time);
        // findViewById runs here, once per holder, so binding a row later only sets text.
        txtMessage = itemView.findViewById(R.id.txt_message);
    }

    public void setComment(String comment) {
        txtMessage.setText(comment);
    }

    public void setUserName(String userName) {
        txtUserName.setText(userName);
    }

    /**
     * Shows the server time as a span such as "5 minutes ago".
     */
    public void setPublishTime(String time) throws ParseException {
        // Parses with TimeParse.SERVER_FORMAT in Locale.US, so the result does not depend on the
        // device language. A string that does not match throws ParseException to the caller.
        long millis = new SimpleDateFormat(TimeParse.SERVER_FORMAT, Locale.US).parse(time).getTime();
        // The span is measured from the current time, so the same comment reads differently as
        // time passes.
        txtTime.setText(DateUtils.getRelativeTimeSpanString(millis));
    }
}
