/*
 * Binds match summaries to adapter_live_matches rows, choosing for each a Result, Today, Upcoming
 * or Live presentation. Each entry is a MultimatchPojo whose jsondata and jsonruns fields carry
 * JSON strings that Gson parses on every bind. When jsondata holds a Jsondata object, its scores,
 * overs, team names and banners replace the match's own fields, and jsonruns supplies the two
 * rates. One layout serves every row, so the branches set visibility and clear images themselves.
 * Any exception while binding is caught and the row is left as far as it got.
 */
package com.quanerel.cricboss.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.model.Jsondata;
import com.quanerel.cricboss.model.Jsonruns;
import com.quanerel.cricboss.model.MainJsonData;
import com.quanerel.cricboss.model.MainJsonRuns;
import com.quanerel.cricboss.model.newclasss.MultimatchPojo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MultipleMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<Object> allMatches;
    private String imageUrl;
    private Context context;
    /**
     * Formatted once when the adapter is built, as day-month-year with dashes in the default
     * locale. matchdate must use the same pattern to count as Today, and the day stays fixed for
     * the adapter's life.
     */
    private String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());

    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private static final int MENU_ITEM_VIEW_TYPE = 2;

    public MultipleMatchAdapter(Context context, ArrayList<Object> allMatches, String imageUrl) {
        this.allMatches = allMatches;
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position gets this same holder, since getItemViewType is not overridden, so the
        // cast in onBindViewHolder holds.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live_matches, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        try {
            ViewHolder myViewHolder = (ViewHolder) holder;
            // An entry that is not a MultimatchPojo throws here, and a null entry throws on its
            // first getter; either way the catch leaves the row as it was recycled.
            MultimatchPojo matches = ((MultimatchPojo) allMatches.get(position));

            MainJsonData jdatas = null;

            // An empty jsondata string leaves jdatas null, which later sends the bind to the
            // branch showing only the match's own fields; a null string throws.
            if(matches.getJsondata().length() > 0) {
                jdatas = new Gson().fromJson(matches.getJsondata(), MainJsonData.class);
            }

            // A non-blank result wins over every other state: the rates, overs and both scores are
            // hidden and the result text is shown, regardless of jsondata.
            if(matches.getResult().trim().length() > 0) {
                myViewHolder.liveTxt.setVisibility(View.VISIBLE);
                myViewHolder.liveTxt.setText("Result");
                myViewHolder.liveTxt.setTextColor(Color.parseColor("#F1AA33"));

                myViewHolder.rateLL.setVisibility(View.GONE);
                myViewHolder.overs.setVisibility(View.GONE);
                myViewHolder.txtResult.setVisibility(View.VISIBLE);
                myViewHolder.txtResult.setText("" + matches.getResult());
                myViewHolder.scorea.setVisibility(View.GONE);
                myViewHolder.scoreb.setVisibility(View.GONE);

                myViewHolder.txtTitle.setText("" + matches.getTitle());
                myViewHolder.txtTime.setText("" + matches.getMatchtime());
                myViewHolder.txtTeamAName.setText("" + matches.getTeama());
                myViewHolder.txtTeamBName.setText("" + matches.getTeamb());

                if (matches.getTeamaimage() != null) {
                    Glide.with(context).load(imageUrl + matches.getTeamaimage())
                            .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside().error(R.mipmap.ic_launcher))
                            .into(myViewHolder.imgTeamA);
                } else {
                    Glide.with(context).clear(myViewHolder.imgTeamA);
                }
                if (matches.getTeambimage() != null) {
                    Glide.with(context).load(imageUrl + matches.getTeambimage())
                            .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside().error(R.mipmap.ic_launcher))
                            .into(myViewHolder.imgTeamB);
                } else {
                    Glide.with(context).clear(myViewHolder.imgTeamB);
                }

            } else {
                // A recycled row may still show an earlier match's result.
                myViewHolder.txtResult.setVisibility(View.GONE);
                // Both sides are trimmed, so surrounding spaces in matchdate do not matter; any
                // other difference in format gives Upcoming.
                if (currentDate.trim().equals(matches.getMatchdate().trim())) {
                    myViewHolder.liveTxt.setText("Today");
                    myViewHolder.scorea.setVisibility(View.GONE);
                    myViewHolder.scoreb.setVisibility(View.GONE);
                    myViewHolder.rateLL.setVisibility(View.GONE);
                    myViewHolder.overs.setVisibility(View.GONE);
                }
                else {
                    myViewHolder.liveTxt.setText("Upcoming");
                    myViewHolder.scorea.setVisibility(View.GONE);
                    myViewHolder.scoreb.setVisibility(View.GONE);
                    myViewHolder.rateLL.setVisibility(View.GONE);
                    myViewHolder.overs.setVisibility(View.GONE);
                }
                myViewHolder.liveTxt.setTextColor(Color.parseColor("#6CD790"));

                // Live data exists only when jsondata parsed to an object with a nested Jsondata.
                // jsonruns must then parse too; a null or malformed string throws, and the catch
                // stops the bind after the Today or Upcoming label.
                if(jdatas != null && jdatas.getJsondata() != null) {
                    Jsondata jdata = jdatas.getJsondata();
                    Jsonruns jruns = new Gson().fromJson(matches.getJsonruns(), MainJsonRuns.class).getJsonruns();

                    // Any bowler value other than "0" (case-insensitive) marks the match as live
                    // and reveals the rates, scores and overs that the branch above hid.
                    if(!"0".equalsIgnoreCase(jdata.getBowler())) {
                       myViewHolder.liveTxt.setText("Live");
                        myViewHolder.rateLL.setVisibility(View.VISIBLE);
                        myViewHolder.scorea.setVisibility(View.VISIBLE);
                        myViewHolder.scoreb.setVisibility(View.VISIBLE);
                        myViewHolder.overs.setVisibility(View.VISIBLE);
                        myViewHolder.liveTxt.setTextColor(Color.parseColor("#E02F2F"));
                    }

                    myViewHolder.scorea.setText("" + jdata.getWicketA());

                    // Only the lowercase and uppercase spellings are checked, so a mixed-case
                    // marker takes the plain path. The DLS path needs at least two opening
                    // parentheses in wicketB, or the index throws. Example: "X (Y) (Z)" splits to
                    // "X ", "Y) ", "Z)", so the shown text is "Y) ", a newline, then "Z".
                    boolean noDls = !jdata.getWicketB().contains("dls") && !jdata.getWicketB().contains("DLS");
                    if (noDls) {
                        myViewHolder.scoreb.setText(jdata.getWicketB());
                        myViewHolder.overs.setText(jdata.getOversA().trim());
                        myViewHolder.oversb.setText("" + jdata.getOversB());

                        myViewHolder.rate.setText("" + jruns.getRateA());
                        myViewHolder.rate2.setText("" + jruns.getRateB());

                    } else {
                        // DLS score: show the target and the revised overs on separate lines
                        myViewHolder.scoreb.setText(jdata.getWicketB().split("\\(")[1]+"\n"+(jdata.getWicketB().split("\\(")[2].split("\\)")[0]));
                        myViewHolder.overs.setText(jdata.getOversA().trim());
                        myViewHolder.oversb.setText("" + jdata.getOversB());
                        myViewHolder.rate.setText("" + jruns.getRateA());
                        myViewHolder.rate2.setText("" + jruns.getRateB());
                    }

                    myViewHolder.txtTitle.setText("" + matches.getTitle());
                    myViewHolder.txtTime.setText("" + matches.getMatchtime());
                    // Team names come from jdata here, not from the match record used in the other
                    // branches.
                    myViewHolder.txtTeamAName.setText("" + jdata.getTeamA());
                    myViewHolder.txtTeamBName.setText("" + jdata.getTeamB());

                    // Banners are loaded only in the non-DLS case; otherwise a recycled row's
                    // earlier images are cleared. The null checks test the match's image names,
                    // but the URLs use the jdata banner names.
                    if (noDls) {
                        if (matches.getTeamaimage() != null) {
                            // The URL is imageUrl joined to the banner name, with the launcher
                            // icon as both placeholder and error image.
                            Glide.with(context).load(imageUrl + jdata.getTeamABanner())
                                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside().error(R.mipmap.ic_launcher))
                                    .into(myViewHolder.imgTeamA);
                        } else {
                            Glide.with(context).clear(myViewHolder.imgTeamA);
                        }
                        if (matches.getTeambimage() != null) {
                            Glide.with(context).load(imageUrl + jdata.getTeamBBanner())
                                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside().error(R.mipmap.ic_launcher))
                                    .into(myViewHolder.imgTeamB);
                        } else {
                            Glide.with(context).clear(myViewHolder.imgTeamB);
                        }
                    } else {
                        // Clearing also cancels any pending load for these views, so a banner from
                        // an earlier bind cannot land on this row.
                        Glide.with(context).clear(myViewHolder.imgTeamA);
                        Glide.with(context).clear(myViewHolder.imgTeamB);
                    }
                } else {
                    // No live data: the match's own title, time and team names
                    myViewHolder.txtTitle.setText("" + matches.getTitle());
                    myViewHolder.txtTime.setText("" + matches.getMatchtime());
                    myViewHolder.txtTeamAName.setText("" + matches.getTeama());
                    myViewHolder.txtTeamBName.setText("" + matches.getTeamb());
                    Glide.with(context).clear(myViewHolder.imgTeamA);
                    Glide.with(context).clear(myViewHolder.imgTeamB);
                }
            }
        } catch (Exception e){
            // Swallows every exception from the bind; the log call has an empty tag and message,
            // so a failing row shows whatever state it had reached.
            Log.d("","");
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry; this adapter adds no header or ad rows of its own.
        return allMatches.size();
    }

    /**
     * Holds the views of adapter_live_matches; team A maps to the left-side views and team B to
     * the right.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTime, txtTitle, scorea, scoreb, rate, rate2, overs, oversb, txtTeamAName, txtTeamBName,
                txtResult, liveTxt;
        ImageView imgTeamA, imgTeamB;
        LinearLayout rateLL;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTime = itemView.findViewById( R.id.txtTime );
            txtResult = itemView.findViewById( R.id.txtResult );
            rateLL = itemView.findViewById( R.id.rateLL );
            liveTxt = itemView.findViewById( R.id.liveTxt );
            txtTitle = itemView.findViewById( R.id.txtTitle );
            scorea = itemView.findViewById( R.id.scorea );
            scoreb = itemView.findViewById( R.id.scoreb );
            rate = itemView.findViewById( R.id.rate );
            rate2 = itemView.findViewById( R.id.rate2 );
            overs = itemView.findViewById( R.id.overs );
            oversb = itemView.findViewById( R.id.oversb );
            txtTeamAName = itemView.findViewById( R.id.txtLeftSideTeam );
            txtTeamBName = itemView.findViewById( R.id.txtRightSideTeam );
            imgTeamA = itemView.findViewById( R.id.leftSideTeamImg );
            imgTeamB = itemView.findViewById( R.id.rightSideTeamImg );
        }
    }

    /**
     * The id is the position itself, so it follows the slot, not the match, when entries move.
     */
    @Override
    public  long getItemId(int position) {
        return position;
    }
}
