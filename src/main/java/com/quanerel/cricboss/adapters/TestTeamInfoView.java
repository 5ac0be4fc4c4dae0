/*
 * Shows one player's batting line (balls, runs, fours, sixes, dismissal, strike rate and photo) in
 * a row inflated from adapter_player_item, through the hooks of the placeholderview library. Each
 * nested binder class follows the same path: bindViews looks up the row's widgets and stores them
 * in the resolver's fields, then resolveView calls onResolved to fill them from the player data.
 * That order matters, because the widget fields start out null and are set only by bindViews. The
 * unbind methods that have a body clear those fields and detach the binder. ExpandableViewBinder
 * also stores the row's parent and child positions and expands or collapses the row on a tap.
 */
package com.quanerel.cricboss.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.model.newclasss.GetAllPlayersPojo;
import com.mindorks.placeholderview.LoadMoreCallbackBinder;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView;

import java.text.DecimalFormat;

/**
 * Acts as the resolver that every nested binder fills in and reads back, so the same instance
 * carries both the data and the widgets of one row.
 */
public class TestTeamInfoView {

    /**
     * Widget fields stay null until a binder's bindViews assigns them from the inflated row, and
     * the nullable unbind methods reset them to null.
     */
    TextView txtPlayerBalls,txtPlayerFours;
    public TextView txtPlayerSix;
    TextView txtPlayerScore, outBy;
    TextView txtPlayerName;
    TextView txtPlayerSR;
    ImageView img_player;
    /**
     * Player data read by onResolved; the constructor sets it and a nullable unbind clears it.
     */
    GetAllPlayersPojo.Playerslist mInfo;
    Context mContext;
    /**
     * Written by ExpandableViewBinder's position callbacks; nothing in this class reads them back.
     */
    int mParentPosition;
    int mChildPosition;

    /**
     * Only data is stored here; no widgets exist yet, so onResolved must wait until a binder has
     * run bindViews.
     */
    public TestTeamInfoView(Context context, GetAllPlayersPojo.Playerslist playerInfo){
        mContext = context;
        mInfo = playerInfo;
    }

    /**
     * Fills every widget from mInfo. Numbers are concatenated with an empty string so that setText
     * gets text; an int passed on its own would be read as a string resource id.
     */
    public void onResolved(){
        txtPlayerBalls.setText(mInfo.getBalls()+"");
        txtPlayerScore.setText(mInfo.getRuns()+"");
        txtPlayerName.setText(mInfo.getPlayerName());
        txtPlayerFours.setText(mInfo.getFour()+"");
        txtPlayerSix.setText(mInfo.getSix()+"");
        // A dismissal made only of spaces counts as empty, and GONE also removes the space the
        // label takes in the layout.
        if(mInfo.getOutby()!=null && mInfo.getOutby().trim().length()>0) {
            outBy.setText(mInfo.getOutby() + "");
            outBy.setVisibility(View.VISIBLE);
        }else
            outBy.setVisibility(View.GONE);
        // With 45 runs from 30 balls the ratio is 1.5, which becomes 150 and prints as "150". With
        // 2 runs from 3 balls it is 66.666…, which prints as "66.7". With zero runs no division
        // happens and the fixed text "0.00" is shown.
        if(mInfo.getRuns()!=0) {
            double strikeRate;
            // strike rate: runs per 100 balls
            strikeRate = (double) mInfo.getRuns()/ (double) mInfo.getBalls();
            strikeRate = strikeRate*100;
            // The "#.#" pattern keeps at most one decimal and drops a trailing zero. This
            // constructor takes its separator symbols from the default locale, so a comma may
            // appear instead of a point.
            DecimalFormat decimalFormat = new DecimalFormat("#.#");
            txtPlayerSR.setText(decimalFormat.format(strikeRate)+"");
        }else
            txtPlayerSR.setText("0.00");
        // The photo is requested only when an image name exists; otherwise img_player is left as
        // it is. While loading and on failure, Glide shows the launcher icon, and centerInside
        // scales the picture down to fit without cropping.
        if(mInfo.getPlayerImage()!=null) {
            Glide.with(mContext).load("http://playerimages.example/ManagePlaying/PlayerImage/thumb/" + mInfo.getPlayerImage())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher)
                            .centerInside()
                            .error(R.mipmap.ic_launcher))
                    .into(img_player);
        }
    }

    /**
     * Being a non-static inner class, each instance needs an enclosing TestTeamInfoView, and it
     * also receives a resolver to fill.
     */
    public class ExpandableViewBinder extends com.mindorks.placeholderview.ExpandableViewBinder<TestTeamInfoView,View> {

        public ExpandableViewBinder(TestTeamInfoView resolver) {
            super(resolver, R.layout.adapter_player_item, false,false,false);
        }

        @Override
        public void resolveView(TestTeamInfoView resolver) {
            // The library calls this after bindViews, so every widget field is already set when
            // onResolved reads it.
            resolver.onResolved();
        }

        @Override
        public void recycleView() {
        }

        @Override
        public void bindViews(TestTeamInfoView resolver, View convertView) {
            // Each id is looked up in the inflated adapter_player_item row. An id that is absent
            // from that layout yields null, and onResolved would then fail on it.
            resolver.img_player = convertView.findViewById(R.id.img_player);
            resolver.outBy = convertView.findViewById(R.id.outBy);
            resolver.txtPlayerBalls = convertView.findViewById(R.id.txtPlayerBalls);
            resolver.txtPlayerFours = convertView.findViewById(R.id.txtPlayerFours);
            resolver.txtPlayerName = convertView.findViewById(R.id.txtPlayerName);
            resolver.txtPlayerSR = convertView.findViewById(R.id.txtPlayerSR);
            resolver.txtPlayerScore = convertView.findViewById(R.id.txtPlayerScore);
            resolver.txtPlayerSix = convertView.findViewById(R.id.txtPlayerSix);
        }

        @Override
        public void bindViewPosition(TestTeamInfoView resolver, int position) {
        }

        @Override
        public void bindParentPosition(int parentPosition){
            // The position is stored both on the resolver and, through setParentPosition, in the
            // base binder's own record.
            getResolver().mParentPosition = parentPosition;
            setParentPosition(parentPosition);
        }

        @Override
        public void bindChildPosition(int childPosition){
            // Same double bookkeeping as the parent position, for the child index.
            getResolver().mChildPosition = childPosition;
            setChildPosition(childPosition);
        }

        @Override
        public void bindClick(TestTeamInfoView resolver, View view) {
        }

        @Override
        public void bindLongClick(TestTeamInfoView resolver, View view) {
        }

        @Override
        public void bindToggle(final TestTeamInfoView resolver, View view) {
            // tapping the item toggles between expanded and collapsed
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current state decides the action, so repeated taps alternate between
                    // expand and collapse.
                    if(isExpanded()){
                        collapse();
                    } else{
                        expand();
                    }
                }
            });
        }

        @Override
        public void bindExpand(TestTeamInfoView resolver) {
        }

        @Override
        public void bindCollapse(TestTeamInfoView resolver) {
        }

        @Override
        @Deprecated
        public void bindAnimation(int expandAnim, int collapseAnim, View view) {
        }

        @Override
        @Deprecated
        public void unbind() {

        }
    }

    /**
     * Binds the same row layout as a plain, non-expandable item, using the same lookup and fill
     * steps.
     */
    public class ViewBinder extends com.mindorks.placeholderview.ViewBinder<TestTeamInfoView,View> {

        public ViewBinder(TestTeamInfoView resolver) {
            super(resolver, R.layout.adapter_player_item, false);
        }

        @Override
        public void resolveView(TestTeamInfoView resolver) {
            resolver.onResolved();
        }

        @Override
        public void recycleView() {

        }

        @Override
        public void bindViews(TestTeamInfoView resolver, View convertView) {
            resolver.img_player = convertView.findViewById(R.id.img_player);
            resolver.outBy = convertView.findViewById(R.id.outBy);
            resolver.txtPlayerBalls = convertView.findViewById(R.id.txtPlayerBalls);
            resolver.txtPlayerFours = convertView.findViewById(R.id.txtPlayerFours);
            resolver.txtPlayerName = convertView.findViewById(R.id.txtPlayerName);
            resolver.txtPlayerSR = convertView.findViewById(R.id.txtPlayerSR);
            resolver.txtPlayerScore = convertView.findViewById(R.id.txtPlayerScore);
            resolver.txtPlayerSix = convertView.findViewById(R.id.txtPlayerSix);
        }

        @Override
        public void bindViewPosition(TestTeamInfoView resolver, int position) {
        }

        @Override
        public void bindClick(TestTeamInfoView resolver, View view) {
        }

        @Override
        public void bindLongClick(TestTeamInfoView resolver, View view) {
        }

        @Override
        public void unbind() {
            // releases the resolver's references when nullable
            TestTeamInfoView resolver = getResolver();
            boolean nullable = isNullable();
            if (resolver != null && nullable) {
                resolver.img_player = null;
                resolver.mContext = null;
                resolver.mInfo = null;
                resolver.outBy = null;
                resolver.txtPlayerBalls = null;
                resolver.txtPlayerFours = null;
                resolver.txtPlayerName = null;
                resolver.txtPlayerSR = null;
                resolver.txtPlayerScore = null;
                resolver.txtPlayerSix = null;
                setResolver(null);
                setAnimationResolver(null);
            }
        }

    }


    /**
     * Inherits all binding and cleanup from ViewBinder; its load-more callback is empty, so
     * reaching it triggers no extra loading.
     */
    public class LoadMoreViewBinder extends ViewBinder implements LoadMoreCallbackBinder<TestTeamInfoView>{

        public LoadMoreViewBinder(TestTeamInfoView resolver) {
            super(resolver);
        }

        @Override
        public void bindLoadMore(TestTeamInfoView resolver) {
        }
    }

    /**
     * Puts the player row on a SwipePlaceHolderView card, with the same lookup and fill steps;
     * every swipe, click and state callback here is empty.
     */
    public class SwipeViewBinder extends com.mindorks.placeholderview.SwipeViewBinder<TestTeamInfoView, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, SwipeDecor> {

        public SwipeViewBinder(TestTeamInfoView resolver){
            super(resolver, R.layout.adapter_player_item, false);
        }

        @Override
        public void resolveView(TestTeamInfoView resolver) {
            resolver.onResolved();
        }

        @Override
        public void recycleView() {
        }

        @Override
        public void bindViews(TestTeamInfoView resolver, SwipePlaceHolderView.FrameView convertView) {
            resolver.img_player = convertView.findViewById(R.id.img_player);
            resolver.outBy = convertView.findViewById(R.id.outBy);
            resolver.txtPlayerBalls = convertView.findViewById(R.id.txtPlayerBalls);
            resolver.txtPlayerFours = convertView.findViewById(R.id.txtPlayerFours);
            resolver.txtPlayerName = convertView.findViewById(R.id.txtPlayerName);
            resolver.txtPlayerSR = convertView.findViewById(R.id.txtPlayerSR);
            resolver.txtPlayerScore = convertView.findViewById(R.id.txtPlayerScore);
            resolver.txtPlayerSix = convertView.findViewById(R.id.txtPlayerSix);
        }

        @Override
        public void bindViewPosition(TestTeamInfoView resolver, int position) {
        }

        @Override
        public void bindSwipeIn(TestTeamInfoView resolver) {
        }

        @Override
        public void bindSwipeOut(TestTeamInfoView resolver) {
        }

        @Override
        public void bindSwipeInState() {
        }

        @Override
        public void bindSwipeOutState() {
        }

        @Override
        public void bindSwipeCancelState() {
        }

        @Override
        public void bindSwipeHead(TestTeamInfoView resolver) {
        }

        @Override
        public void bindSwipeView(SwipePlaceHolderView.FrameView view) {
        }

        @Override
        public void bindClick(TestTeamInfoView resolver, SwipePlaceHolderView.FrameView convertView) {
        }

        @Override
        public void bindLongClick(TestTeamInfoView resolver, SwipePlaceHolderView.FrameView convertView) {
        }

        @Override
        public void unbind() {
            // releases the resolver's references when nullable
            TestTeamInfoView resolver = getResolver();
            boolean nullable = isNullable();
            if (resolver != null && nullable) {
                resolver.img_player = null;
                resolver.mContext = null;
                resolver.mInfo = null;
                resolver.outBy = null;
                resolver.txtPlayerBalls = null;
                resolver.txtPlayerFours = null;
                resolver.txtPlayerName = null;
                resolver.txtPlayerSR = null;
                resolver.txtPlayerScore = null;
                resolver.txtPlayerSix = null;
                setResolver(null);
                setAnimationResolver(null);
            }
        }
    }

    /**
     * Directional variant of the swipe card. Besides the shared binding, it receives swipe
     * direction and touch-distance callbacks, which all do nothing here.
     */
    public class DirectionalViewBinder extends SwipeDirectionalViewBinder<TestTeamInfoView, SwipePlaceHolderView.FrameView, SwipeDirectionalView.SwipeDirectionalOption, SwipeDecor> {

        public DirectionalViewBinder(TestTeamInfoView resolver){
            super(resolver, R.layout.adapter_player_item, false);
        }

        @Override
        public void resolveView(TestTeamInfoView resolver) {
            resolver.onResolved();
        }

        @Override
        public void recycleView() {
        }

        @Override
        public void bindViews(TestTeamInfoView resolver, SwipePlaceHolderView.FrameView convertView) {
            resolver.img_player = convertView.findViewById(R.id.img_player);
            resolver.outBy = convertView.findViewById(R.id.outBy);
            resolver.txtPlayerBalls = convertView.findViewById(R.id.txtPlayerBalls);
            resolver.txtPlayerFours = convertView.findViewById(R.id.txtPlayerFours);
            resolver.txtPlayerName = convertView.findViewById(R.id.txtPlayerName);
            resolver.txtPlayerSR = convertView.findViewById(R.id.txtPlayerSR);
            resolver.txtPlayerScore = convertView.findViewById(R.id.txtPlayerScore);
            resolver.txtPlayerSix = convertView.findViewById(R.id.txtPlayerSix);
        }

        @Override
        public void bindViewPosition(TestTeamInfoView resolver, int position) {
        }

        @Override
        public void bindSwipeIn(TestTeamInfoView resolver) {
        }

        @Override
        public void bindSwipeOut(TestTeamInfoView resolver) {
        }

        @Override
        public void bindSwipeInState() {
        }

        @Override
        public void bindSwipeOutState() {
        }

        @Override
        public void bindSwipeCancelState() {
        }

        @Override
        public void bindSwipeHead(TestTeamInfoView resolver) {
        }

        @Override
        public void bindSwipeInDirectional(SwipeDirection swipeDirection) {
        }

        @Override
        public void bindSwipeOutDirectional(SwipeDirection swipeDirection) {
        }

        @Override
        public void bindSwipingDirection(SwipeDirection swipeDirection) {
        }

        @Override
        public void bindSwipeView(SwipePlaceHolderView.FrameView view) {
        }

        @Override
        public void bindSwipeTouch(float distanceX, float distanceY, float maxDistanceX, float maxDistanceY) {
        }

        @Override
        public void bindClick(TestTeamInfoView resolver, SwipePlaceHolderView.FrameView convertView) {
        }

        @Override
        public void bindLongClick(TestTeamInfoView resolver, SwipePlaceHolderView.FrameView convertView) {
        }

        @Override
        public void unbind() {
            // releases the resolver's references when nullable
            TestTeamInfoView resolver = getResolver();
            boolean nullable = isNullable();
            if (resolver != null && nullable) {
                resolver.img_player = null;
                resolver.mContext = null;
                resolver.mInfo = null;
                resolver.outBy = null;
                resolver.txtPlayerBalls = null;
                resolver.txtPlayerFours = null;
                resolver.txtPlayerName = null;
                resolver.txtPlayerSR = null;
                resolver.txtPlayerScore = null;
                resolver.txtPlayerSix = null;
                setResolver(null);
                setAnimationResolver(null);
            }
        }
    }
}
