/*
 * Animates chat list rows for a RecyclerView: the animate callbacks stage removals, moves, changes
 * and additions in pending lists, and runPendingAnimations plays them in order, removals first,
 * then moves after the remove duration, then additions after both. Each deferred batch is copied
 * into a list of lists so endAnimation and endAnimations can still find and finish it before its
 * runnable runs. animateAdd gives each added row a start state chosen by its view ids and the
 * slideIn and expandIn flags, and the adder runnable animates back from it. Holders with started
 * animators are tracked so isRunning covers every stage.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holder lists come in three tiers: the pending lists fill between passes, the lists of lists hold
 * copies of batches whose runnable is posted or running, and the animation lists hold holders
 * whose ViewPropertyAnimator has been started.
 */
public class RecyclerItemAnimator extends SimpleItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    public final ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();
    public final ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsLists = new ArrayList<>();
    public final ArrayList<ArrayList<MoveInfo>> movesLists = new ArrayList<>();
    public final ArrayList<ArrayList<ChangeInfo>> changesLists = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> additionAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();
    public final RecyclerView recyclerView;
    /**
     * Pixel sizes from the caller: topOffset adds to a sliding row's start offset, and itemHeight
     * and itemWidth are the collapsed thumbnail size that expanding rows grow from and that scales
     * the addition duration.
     */
    public final int topOffset;
    public final int itemHeight;
    public final int itemWidth;
    /**
     * hasMoves turns true in animateMove and changes how additions are staged and played;
     * addScrolled is recomputed in every animateAdd and then read by the adder runnable.
     */
    public boolean hasMoves, addScrolled;
    /**
     * Vertical scroll offset sampled at the end of each run of staged work; a zero here with a
     * positive offset now means the list was at the top and has since scrolled.
     */
    public int lastScrollOffset;

    public RecyclerItemAnimator(RecyclerView rv, int topOffset, int itemHeight, int itemWidth) {
        recyclerView = rv;
        this.topOffset = topOffset;
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
    }

    /**
     * Start and end positions of one staged move; fromX and fromY already include any translation
     * the view had when the move was requested.
     */
    public static class MoveInfo {
        public final RecyclerView.ViewHolder holder;
        public final int fromX, fromY, toX, toY;

        public MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * Carries no fields; entries are only checked for null wherever change lists are walked.
     */
    public static class ChangeInfo {
        @Override
        public String toString() {
            return "ChangeInfo{oldHolder=null, newHolder=null, fromX=0, fromY=0, toX=0, toY=0}";
        }
    }

    /**
     * Sends the all-finished callback only when every pending, deferred and started list is empty.
     */
    public static void dispatchIfIdle(RecyclerItemAnimator animator) {
        if (!animator.isRunning()) {
            animator.dispatchAnimationsFinished();
        }
    }

    /**
     * Builds an unstarted 0-to-1 animator that linearly interpolates one layout dimension and
     * reapplies the params each frame; for example startSize 100, endSize 300 at fraction 0.5
     * gives (int)(100 + 200 * 0.5) = 200. The params object is fetched once and edited on every
     * frame.
     */
    public static ValueAnimator createSizeAnimator(final View view, final int startSize, final int endSize, final boolean isWidth, long duration) {
        ValueAnimator va = ValueAnimator.ofFloat(0, 1f);
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (isWidth) {
                    params.width = (int) (startSize + (endSize - startSize) * value);
                } else {
                    params.height = (int) (startSize + (endSize - startSize) * value);
                }
                view.setLayoutParams(params);
            }
        });
        va.setDuration(duration);
        return va;
    }

    /**
     * Returning true lets RecyclerView keep the same holder for an updated item, so animateChange
     * receives the same row in both holder arguments.
     */
    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        return true;
    }

    /**
     * Gives a row whose addition ends before it ran the state its animation would have left: in
     * place and opaque, with its message, thumbnail, photos, new-message line and status shown.
     */
    public static void endAddState(View row) {
        row.setAlpha(1);
        row.setTranslationY(0);
        for (int id : new int[] {R.id.chat_message_text_layout, R.id.chat_thumbnail_layout, R.id.chat_photo_view_new, R.id.chat_new_text_view}) {
            View child = row.findViewById(id);
            if (child != null) {
                child.setAlpha(1);
            }
        }
        for (int id : new int[] {R.id.chat_photo_view_old, R.id.chat_photo_view_new}) {
            View child = row.findViewById(id);
            if (child != null) {
                child.setTranslationY(0);
            }
        }
        for (int id : new int[] {R.id.chat_online_status, R.id.chat_online_frame}) {
            View child = row.findViewById(id);
            if (child != null) {
                child.setScaleX(1);
            }
        }
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Finishing any earlier animation first snaps the row back to its rest state before the
        // new start state is set below.
        resetAnimation(holder);
        // Every added holder must be a BaseChatViewHolder; any other type fails this cast.
        BaseChatViewHolder chatHolder = (BaseChatViewHolder) holder;
        final ImageView oldPhoto = chatHolder.itemView.findViewById(R.id.chat_photo_view_old),
                newPhoto = chatHolder.itemView.findViewById(R.id.chat_photo_view_new),
                bottomPhoto = chatHolder.itemView.findViewById(R.id.chat_photo_view);
        final View thumb = chatHolder.itemView.findViewById(R.id.chat_thumbnail_layout),
                messageLayout = chatHolder.itemView.findViewById(R.id.chat_message_text_layout),
                onlineFrame = chatHolder.itemView.findViewById(R.id.chat_online_frame),
                onlineStatus = chatHolder.itemView.findViewById(R.id.chat_online_status);
        final TextView messageText = chatHolder.itemView.findViewById(R.id.chat_message_text_view);
        // addScrolled holds when this pass has moves and the list, at the top after the last run,
        // now has a positive scroll offset; the new row then borrows the first pending move's
        // coordinates so it travels with the shifted rows.
        addScrolled = hasMoves && !pendingMoves.isEmpty() && recyclerView.computeVerticalScrollOffset() > 0 && lastScrollOffset == 0;
        if (addScrolled) {
            MoveInfo info = pendingMoves.get(0);
            animateMove(holder, info.fromX, info.fromY, info.toX, info.toY);
        }
        // Rows with an old-photo view are staged by slideIn and expandIn; rows without it but with
        // both status views get the status animation; anything else only fades in.
        if (oldPhoto != null) {
            if (chatHolder.slideIn || chatHolder.expandIn) {
                messageLayout.setAlpha(0f);
                if (thumb != null) {
                    // Expansion grows the thumbnail from itemWidth by itemHeight to a target
                    // stored on the holder: a square of the row height when a bottom photo exists,
                    // which is hidden for now, otherwise the message text's width by the row
                    // height.
                    if (chatHolder.expandIn && messageText != null) {
                        if (bottomPhoto != null) {
                            bottomPhoto.setVisibility(View.GONE);
                            chatHolder.targetWidth = chatHolder.itemView.getHeight();
                            chatHolder.targetHeight = chatHolder.itemView.getHeight();
                            ViewGroup.LayoutParams params = thumb.getLayoutParams();
                            params.width = itemWidth;
                            params.height = itemHeight;
                            thumb.setLayoutParams(params);
                            thumb.setVisibility(View.VISIBLE);
                            thumb.setAlpha(1f);
                        } else {
                            chatHolder.targetWidth = messageText.getWidth();
                            chatHolder.targetHeight = chatHolder.itemView.getHeight();
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
                            // The thumbnail is pinned to the row's bottom only when rows move and
                            // the list did not scroll.
                            if (hasMoves && !addScrolled) {
                                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            }
                            thumb.setLayoutParams(params);
                        }
                    } else {
                        // A sliding row's thumbnail starts transparent and fades back in later
                        // only if rows move.
                        thumb.setAlpha(0);
                    }
                }
                // With moves, the old photo is shown; sliding rows hide the new photo to fade it
                // in later, and expanding rows in a scrolled list lift both photos by the row
                // height less itemHeight, so a 200 px row with itemHeight 60 gives -140.
                if (hasMoves) {
                    oldPhoto.setVisibility(View.VISIBLE);
                    if (!chatHolder.expandIn) {
                        if (newPhoto != null) {
                            newPhoto.setAlpha(0);
                        }
                    } else {
                        if (addScrolled) {
                            oldPhoto.setTranslationY(-chatHolder.itemView.getHeight() + itemHeight);
                            if (newPhoto != null) {
                                newPhoto.setTranslationY(-chatHolder.itemView.getHeight() + itemHeight);
                            }
                        }
                    }
                } else {
                    // Without moves, expanding rows offset both photos by itemHeight minus the
                    // message text's bottom edge, or by itemHeight when there is no text view; the
                    // adder returns them to zero.
                    if (chatHolder.expandIn) {
                        float translation;
                        if (messageText != null) {
                            translation = itemHeight - messageText.getBottom();
                        } else {
                            translation = itemHeight;
                        }
                        oldPhoto.setTranslationY(translation);
                        if (newPhoto != null) {
                            newPhoto.setTranslationY(translation);
                        }
                    } else {
                        if (newPhoto != null) {
                            newPhoto.setAlpha(0);
                        }
                        // A sliding row starts above its slot by its own height plus topOffset,
                        // for example -(200 + 50) = -250 for a 200 px row, and the adder slides it
                        // back to zero.
                        chatHolder.itemView.setTranslationY(-chatHolder.itemView.getHeight() - topOffset);
                    }
                }
            } else {
                // A row with an old photo that neither slides nor expands just starts transparent.
                chatHolder.itemView.setAlpha(0f);
            }
        } else if (onlineStatus != null && onlineFrame != null) {
            View lineView = chatHolder.itemView.findViewById(R.id.chat_new_text_view);
            if (lineView != null) {
                lineView.setAlpha(0);
            }
            // Each bar collapses to zero width around opposite pivots, the status on its right
            // edge and the frame on its left, so when scaled back they grow from those edges; the
            // new-text line and the row start transparent.
            onlineStatus.setPivotX(onlineStatus.getWidth());
            onlineStatus.setScaleX(0f);
            onlineFrame.setPivotX(0f);
            onlineFrame.setScaleX(0f);
            chatHolder.itemView.setAlpha(0f);
        } else {
            chatHolder.itemView.setAlpha(0f);
        }
        // The holder waits here for runPendingAnimations; returning true asks RecyclerView to call
        // it.
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder viewHolder) {
        // Removals get no start state; the fade to zero happens when the batch runs.
        resetAnimation(viewHolder);
        pendingRemovals.add(viewHolder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // Set before the zero-distance check, so even a move that needs no animation marks this
        // animator as having moves.
        hasMoves = true;
        final View view = holder.itemView;
        // The current translation is folded into the start before resetAnimation clears it, so an
        // interrupted move continues from where the row is drawn; fromY 100 with translationY -20
        // gives startY 80.
        int startX = (int) (view.getTranslationX() + fromX);
        int startY = (int) (view.getTranslationY() + fromY);
        resetAnimation(holder);
        int deltaX = toX - startX;
        int deltaY = toY - startY;
        // A move with no distance finishes at once and returns false, so nothing is staged.
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            // The view is offset back to its old position; for toY 200 and startY 80 the
            // translation is -120, and the mover animates it to zero.
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        pendingMoves.add(new MoveInfo(holder, startX, startY, toX, toY));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // With reused holders a change is only a reposition: a vertical difference is animated as
        // a move and any other change is reported as not animated.
        if (fromY != toY) {
            return animateMove(viewHolder, fromX, fromY, toX, toY);
        }
        return false;
    }

    @Override
    public boolean isRunning() {
        // Running means any of the eleven holder lists, pending, deferred batch or started
        // animation, is non-empty.
        return !(pendingAdditions.isEmpty()
                && pendingChanges.isEmpty()
                && pendingMoves.isEmpty()
                && pendingRemovals.isEmpty()
                && moveAnimations.isEmpty()
                && removeAnimations.isEmpty()
                && additionAnimations.isEmpty()
                && changeAnimations.isEmpty()
                && movesLists.isEmpty()
                && additionsLists.isEmpty()
                && changesLists.isEmpty());
    }

    /**
     * Each stage is keyed off snapshots of which pending lists were non-empty at entry, since the
     * lists are cleared as their stages start.
     */
    @Override
    public void runPendingAnimations() {
        boolean removalsPending = !pendingRemovals.isEmpty();
        boolean movesPending = !pendingMoves.isEmpty();
        boolean changesPending = !pendingChanges.isEmpty();
        boolean additionsPending = !pendingAdditions.isEmpty();
        // Nothing staged means nothing to start, and lastScrollOffset is left unchanged.
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            return;
        }
        // Removals start at once, fading to alpha 0 over the remove duration; each holder is
        // recorded as running before its animator starts.
        for (final RecyclerView.ViewHolder holder : pendingRemovals) {
            final View view = holder.itemView;
            final ViewPropertyAnimator animation = view.animate();
            removeAnimations.add(holder);
            animation.alpha(0).setDuration(getRemoveDuration()).setListener(
                    new RemoveAnimationListener(
                            this,
                            holder,
                            animation,
                            view
                    )
            ).start();
        }
        pendingRemovals.clear();
        if (movesPending) {
            // Moves are copied into a batch registered in movesLists and the pending list cleared,
            // so new moves can be staged while this batch waits and endAnimation can still find
            // it.
            final ArrayList<MoveInfo> movesCopy = new ArrayList<>(pendingMoves);
            movesLists.add(movesCopy);
            pendingMoves.clear();
            Runnable mover = new Runnable() {
                @Override
                public void run() {
                    for (MoveInfo moveInfo : movesCopy) {
                        RecyclerView.ViewHolder holder = moveInfo.holder;
                        View view = holder.itemView;
                        int deltaX = moveInfo.toX - moveInfo.fromX;
                        int deltaY = moveInfo.toY - moveInfo.fromY;
                        // Only the axes that actually changed are animated back to zero
                        // translation.
                        if (deltaX != 0) {
                            view.animate().translationX(0f);
                        }
                        if (deltaY != 0) {
                            view.animate().translationY(0f);
                        }
                        ViewPropertyAnimator animation = view.animate();
                        moveAnimations.add(holder);
                        // Moves use a fixed 350 ms, the same value counted as the move share of
                        // the addition delay further down.
                        animation.setDuration(350).setListener(
                                new MoveAnimationListener(
                                        RecyclerItemAnimator.this,
                                        holder,
                                        deltaX,
                                        view,
                                        deltaY,
                                        animation
                                )
                        ).start();
                    }
                    // Once every move has started, the batch is emptied and unregistered, leaving
                    // the started holders tracked in moveAnimations.
                    movesCopy.clear();
                    movesLists.remove(movesCopy);
                }
            };
            // When removals are fading, moves wait for the remove duration, posted on the first
            // moved row's view.
            if (removalsPending) {
                View view = movesCopy.get(0).holder.itemView;
                view.postOnAnimationDelayed(mover, getRemoveDuration());
            } else {
                mover.run();
            }
        }
        if (changesPending) {
            // Change entries follow the same copy-and-register pattern as moves, but the runnable
            // only walks the entries before clearing its batch.
            final ArrayList<ChangeInfo> changesCopy = new ArrayList<>(pendingChanges);
            changesLists.add(changesCopy);
            pendingChanges.clear();
            Runnable changer = new Runnable() {
                @Override
                public void run() {
                    for (ChangeInfo change : changesCopy) {
                        Objects.requireNonNull(change);
                    }
                    changesCopy.clear();
                    changesLists.remove(changesCopy);
                }
            };
            if (removalsPending) {
                Objects.requireNonNull(changesCopy.get(0));
                // a change entry holds no view to post the delayed run on
                throw new NullPointerException();
            }
            changer.run();
        }
        if (additionsPending) {
            // Additions are batched the same way; the runnable animates each staged row back from
            // the start state animateAdd gave it.
            final ArrayList<RecyclerView.ViewHolder> additionsCopy = new ArrayList<>(pendingAdditions);
            additionsLists.add(additionsCopy);
            pendingAdditions.clear();
            Runnable adder = new Runnable() {
                @Override
                public void run() {
                    for (RecyclerView.ViewHolder holder : additionsCopy) {
                        BaseChatViewHolder chatHolder = (BaseChatViewHolder) holder;
                        final ImageView oldMessagePhoto = chatHolder.itemView.findViewById(R.id.chat_photo_view_old),
                                newMessagePhoto = chatHolder.itemView.findViewById(R.id.chat_photo_view_new),
                                bottomPhoto = chatHolder.itemView.findViewById(R.id.chat_photo_view);
                        final View thumb = chatHolder.itemView.findViewById(R.id.chat_thumbnail_layout),
                                messageLayout = chatHolder.itemView.findViewById(R.id.chat_message_text_layout),
                                onlineFrame = chatHolder.itemView.findViewById(R.id.chat_online_frame),
                                onlineStatus = chatHolder.itemView.findViewById(R.id.chat_online_status);
                        if (oldMessagePhoto != null && (chatHolder.slideIn || chatHolder.expandIn)) {
                            // Length scales with how many collapsed item heights the target height
                            // spans, 40 ms each, with a 350 ms floor: a target of 600 with
                            // itemHeight 60 gives 10 × 40 = 400 ms, while 300 gives 200 and is
                            // raised to 350.
                            long duration = (long) (((float) chatHolder.targetHeight / (float) itemHeight) * 40f);
                            if (duration < 350)
                                duration = 350;
                            if (thumb != null) {
                                if (chatHolder.expandIn) {
                                    ValueAnimator widthAnimator = createSizeAnimator(thumb, itemWidth, chatHolder.targetWidth, true, duration);
                                    // Height runs 100 ms longer than width, and the increased
                                    // duration is also the delay before the message text fades in
                                    // below; the crossfade listener on the height animator
                                    // receives the new photo, bottom photo and thumbnail.
                                    duration += 100;
                                    ValueAnimator heightAnimator = createSizeAnimator(thumb, itemHeight, chatHolder.targetHeight, false, duration);
                                    if (bottomPhoto != null) {
                                        heightAnimator.addListener(
                                                new ViewCrossfadeListener(
                                                        RecyclerItemAnimator.this,
                                                        newMessagePhoto,
                                                        bottomPhoto,
                                                        thumb
                                                )
                                        );
                                    }
                                    widthAnimator.start();
                                    heightAnimator.start();
                                } else {
                                    // A sliding row's thumbnail, made transparent in animateAdd,
                                    // fades back in only when rows move.
                                    if (hasMoves) {
                                        thumb.animate().alpha(1f).setDuration(350).start();
                                    }
                                }
                            }
                            // With moves, the message layout fades in over 350 ms, after the
                            // thumbnail growth for expanding rows, while photos lifted for a
                            // scrolled list slide back and a sliding row's new photo fades in.
                            if (hasMoves) {
                                final ViewPropertyAnimator va = messageLayout.animate();
                                additionAnimations.add(holder);
                                if (chatHolder.expandIn) {
                                    va.setStartDelay(duration);
                                    if (addScrolled) {
                                        oldMessagePhoto.animate().translationY(0f).setDuration(duration).start();
                                        if (newMessagePhoto != null) {
                                            newMessagePhoto.animate().translationY(0f).setDuration(duration).start();
                                        }
                                    }
                                } else {
                                    if (newMessagePhoto != null) {
                                        newMessagePhoto.animate().alpha(1).setDuration(duration).start();
                                    }
                                }
                                va.alpha(1f).setDuration(350).setListener(
                                        new MessageAddListener(
                                                RecyclerItemAnimator.this,
                                                holder,
                                                messageLayout,
                                                va
                                        )
                                ).start();
                            } else {
                                // Without moves, the translation set in animateAdd is undone: the
                                // old photo for an expanding row, the whole row for a sliding one,
                                // with SlideInEndAction run when it ends.
                                View view = chatHolder.expandIn ? oldMessagePhoto : chatHolder.itemView;
                                if (chatHolder.expandIn && newMessagePhoto != null) {
                                    newMessagePhoto.animate().translationY(0f).setDuration(duration).start();
                                }
                                view.animate().translationY(0f).setDuration(duration).withEndAction(
                                        new SlideInEndAction(
                                                RecyclerItemAnimator.this,
                                                chatHolder,
                                                newMessagePhoto,
                                                thumb,
                                                messageLayout,
                                                holder
                                        )
                                ).start();
                            }
                        } else {
                            // Rows with both status views grow the bars back over 500 ms after a
                            // 1000 ms delay and fade in the new-text line after 500 ms; every row
                            // in this branch fades in over 350 ms.
                            if (onlineStatus != null && onlineFrame != null) {
                                ViewPropertyAnimator va = onlineStatus.animate().scaleX(1f).setDuration(500).setStartDelay(1000).setInterpolator(AnimUtils.defaultInterpolator);
                                va.start();
                                va = onlineFrame.animate().scaleX(1f).setDuration(500).setStartDelay(1000).setInterpolator(AnimUtils.defaultInterpolator);
                                va.start();
                                final View messageView = chatHolder.itemView.findViewById(R.id.chat_new_text_view);
                                if (messageView != null) {
                                    messageView.animate().alpha(1f).setDuration(500).setStartDelay(500).start();
                                }
                            }
                            View view = chatHolder.itemView;
                            final ViewPropertyAnimator va2 = view.animate();
                            additionAnimations.add(holder);
                            va2.alpha(1f).setDuration(350).setListener(
                                    new ItemAddListener(
                                            RecyclerItemAnimator.this,
                                            holder,
                                            view,
                                            onlineStatus,
                                            onlineFrame,
                                            chatHolder,
                                            va2
                                    )
                            ).start();
                        }
                    }
                    // As with moves, the emptied batch is unregistered once all its animations
                    // have started.
                    additionsCopy.clear();
                    additionsLists.remove(additionsCopy);
                }
            };

            // Additions wait for removals plus the longer of moves and changes; with a remove
            // duration of 120 and moves pending the delay is 120 + max(350, 0) = 470 ms, posted on
            // the first added row.
            if (removalsPending || movesPending || changesPending) {
                long removeDuration = removalsPending ? getRemoveDuration() : 0;
                long moveDuration = movesPending ? 350 : 0;
                long changeDuration = changesPending ? getChangeDuration() : 0;
                long totalDelay = removeDuration + Math.max(moveDuration, changeDuration);
                View view = additionsCopy.get(0).itemView;
                view.postOnAnimationDelayed(adder, totalDelay);
            } else {
                adder.run();
            }
        }
        // Sampled after starting this pass so the next animateAdd can tell whether the list has
        // scrolled away from the top.
        lastScrollOffset = recyclerView.computeVerticalScrollOffset();
    }

    /**
     * Snaps one holder to its end state wherever it sits, in pending lists, deferred batches or
     * started animations, dispatching a finish for each entry found; cancelling its view animation
     * first stops started animators. resetAnimation reaches this from animateAdd, animateRemove
     * and animateMove, so an earlier stage is finished before a new one is staged.
     */
    @Override
    public void endAnimation(final RecyclerView.ViewHolder item) {
        final View view = item.itemView;
        view.animate().cancel();
        // Every pending move for this holder is dropped, walking backwards so removals do not skip
        // entries.
        for (int i = pendingMoves.size() - 1; i >= 0; --i) {
            MoveInfo moveInfo = pendingMoves.get(i);
            if (moveInfo.holder == item) {
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchAnimationFinished(item);
                pendingMoves.remove(i);
            }
        }
        endChangeAnimations(pendingChanges, item);
        // A pending removal is restored to full alpha and reported finished.
        if (pendingRemovals.remove(item)) {
            view.setAlpha(1);
            dispatchAnimationFinished(item);
        }
        if (pendingAdditions.remove(item)) {
            endAddState(view);
            dispatchAnimationFinished(item);
        }
        // Deferred batches emptied by this call are unregistered so isRunning can turn false.
        for (int i = changesLists.size() - 1; i >= 0; --i) {
            ArrayList<ChangeInfo> changes = changesLists.get(i);
            endChangeAnimations(changes, item);
            if (changes.isEmpty()) {
                changesLists.remove(i);
            }
        }
        // In each deferred move batch only the first entry for this holder is finished before
        // going on to the next batch.
        for (int i = movesLists.size() - 1; i >= 0; --i) {
            ArrayList<MoveInfo> moves = movesLists.get(i);
            for (int j = moves.size() - 1; j >= 0; --j) {
                MoveInfo moveInfo = moves.get(j);
                if (moveInfo.holder == item) {
                    view.setTranslationY(0);
                    view.setTranslationX(0);
                    dispatchAnimationFinished(item);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        movesLists.remove(i);
                    }
                    break;
                }
            }
        }
        for (int i = additionsLists.size() - 1; i >= 0; --i) {
            ArrayList<RecyclerView.ViewHolder> additions = additionsLists.get(i);
            if (additions.remove(item)) {
                endAddState(view);
                dispatchAnimationFinished(item);
                if (additions.isEmpty()) {
                    additionsLists.remove(i);
                }
            }
        }
        // Dropping the holder from the started lists lets the idle check below see the current
        // state.
        removeAnimations.remove(item);
        additionAnimations.remove(item);
        changeAnimations.remove(item);
        moveAnimations.remove(item);
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /**
     * Finishes everything: pending entries are snapped and reported first, and the method returns
     * early when that leaves nothing running; otherwise deferred batches are drained and started
     * animators cancelled before the all-finished callback.
     */
    @Override
    public void endAnimations() {
        for (int i = pendingMoves.size() - 1; i >= 0; --i) {
            MoveInfo item = pendingMoves.get(i);
            View view = item.holder.itemView;
            view.setTranslationY(0);
            view.setTranslationX(0);
            dispatchAnimationFinished(item.holder);
            pendingMoves.remove(i);
        }
        // Pending removals have not begun fading, so only their finish is reported.
        for (int i = pendingRemovals.size() - 1; i >= 0; --i) {
            dispatchAnimationFinished(pendingRemovals.get(i));
            pendingRemovals.remove(i);
        }
        for (int i = pendingAdditions.size() - 1; i >= 0; --i) {
            RecyclerView.ViewHolder item = pendingAdditions.get(i);
            View v  = item.itemView;
            endAddState(v);
            dispatchAnimationFinished(item);
            pendingAdditions.remove(i);
        }
        for (int i = pendingChanges.size() - 1; i >= 0; --i) {
            Objects.requireNonNull(pendingChanges.get(i));
        }
        pendingChanges.clear();
        if (!isRunning()) {
            return;
        }
        // Emptied batches are removed by identity once their last entry is finished.
        for (int listCount = movesLists.size() - 1; listCount >= 0; --listCount) {
            ArrayList<MoveInfo> moves = movesLists.get(listCount);
            for (int i = moves.size() - 1; i >= 0; --i) {
                MoveInfo moveInfo = moves.get(i);
                View v  = moveInfo.holder.itemView;
                v.setTranslationY(0);
                v.setTranslationX(0);
                dispatchAnimationFinished(moveInfo.holder);
                moves.remove(i);
                if (moves.isEmpty()) {
                    movesLists.remove(moves);
                }
            }
        }
        for (int listCount = additionsLists.size() - 1; listCount >= 0; --listCount) {
            ArrayList<RecyclerView.ViewHolder> additions = additionsLists.get(listCount);
            for (int i = additions.size() - 1; i >= 0; --i) {
                RecyclerView.ViewHolder item = additions.get(i);
                View view = item.itemView;
                endAddState(view);
                dispatchAnimationFinished(item);
                additions.remove(i);
                if (additions.isEmpty()) {
                    additionsLists.remove(additions);
                }
            }
        }
        for (int listCount = changesLists.size() - 1; listCount >= 0; --listCount) {
            ArrayList<ChangeInfo> changes = changesLists.get(listCount);
            for (int i = changes.size() - 1; i >= 0; --i) {
                Objects.requireNonNull(changes.get(i));
                if (changes.isEmpty()) {
                    changesLists.remove(changes);
                }
            }
        }
        // Started animators are cancelled list by list, each walked from its end.
        cancelAnimations(removeAnimations);
        cancelAnimations(moveAnimations);
        cancelAnimations(additionAnimations);
        cancelAnimations(changeAnimations);
        dispatchAnimationsFinished();
    }

    /**
     * Cancels the view animator of each holder in the list, from the last entry back; the list
     * itself is not changed here.
     */
    public final void cancelAnimations(List<RecyclerView.ViewHolder> holders) {
        for (int i = holders.size() - 1; i >= 0; --i) {
            holders.get(i).itemView.animate().cancel();
        }
    }

    /**
     * Removes each change entry this holder ends, walking backwards so removals do not shift
     * unvisited indexes.
     */
    public final void endChangeAnimations(List<ChangeInfo> infoList, RecyclerView.ViewHolder item) {
        for (int i = infoList.size() - 1; i >= 0; --i) {
            ChangeInfo changeInfo = infoList.get(i);
            if (endChangeAnimationIfNecessary(changeInfo, item)) {
                infoList.remove(changeInfo);
            }
        }
    }

    /**
     * Returns true when the entry was ended and should be dropped from its list.
     */
    public final boolean endChangeAnimationIfNecessary(ChangeInfo changeInfo, RecyclerView.ViewHolder item) {
        Objects.requireNonNull(changeInfo);
        if (item == null || item == null) {
            item.itemView.setAlpha(1);
            item.itemView.setTranslationX(0);
            item.itemView.setTranslationY(0);
            dispatchAnimationFinished(item);
            return true;
        }
        return false;
    }

    /**
     * Clearing the interpolator makes later animations on this view use the default one;
     * endAnimation then finishes any stage this holder is in.
     */
    public final void resetAnimation(final RecyclerView.ViewHolder item) {
        item.itemView.animate().setInterpolator(null);
        endAnimation(item);
    }

}
