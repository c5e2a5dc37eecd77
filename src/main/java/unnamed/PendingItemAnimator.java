/*
 * Animates RecyclerView item changes in two phases: the animate methods only record the work and
 * set each view's starting state, and runPendingAnimations starts it later. Removals fade out
 * first. Moves and changes wait one remove duration when removals exist. Additions wait for
 * removals plus the longer of moves and changes. While a start is delayed, holders move from the
 * pending lists into batch lists, then into the running lists once their ViewPropertyAnimator
 * starts. endAnimation and endAnimations cut this short by restoring views and reporting holders
 * finished.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class PendingItemAnimator extends SimpleItemAnimator {

    /**
     * Work queued by the animate methods and not yet started; runPendingAnimations empties these
     * lists.
     */
    public ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    public ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    public ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();

    /**
     * Batches whose start is delayed; each batch leaves its list when its runnable starts it, so
     * isRunning stays true through the delay.
     */
    public ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsList = new ArrayList<>();
    public ArrayList<ArrayList<MoveInfo>> movesList = new ArrayList<>();
    public ArrayList<ArrayList<ChangeInfo>> changesList = new ArrayList<>();

    /**
     * Holders whose view animation has been started; endAnimations cancels each list as a group.
     */
    public ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder,
                     List<Object> payloads) {
        // A non-empty payload lets RecyclerView keep the same holder, so animateChange receives it
        // as both old and new holder and runs a move instead of a cross-fade.
        return !payloads.isEmpty() || canReuseUpdatedViewHolder(viewHolder);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        // Stops any running property animation on the view before its bookkeeping is cleared.
        view.animate().cancel();
        // Each list is walked from its end so that remove(i) does not shift entries still to be
        // visited.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo moveInfo = pendingMoves.get(i);
            if (moveInfo.holder == item) {
                // Zero translation returns the view to its laid-out position, which is the end
                // state of a move.
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchAnimationFinished(item);
                pendingMoves.remove(i);
            }
        }
        removeChangeInfo(pendingChanges, item);
        // A pending removal had not started fading, so alpha 1 restores its visible state; remove
        // reports whether the holder was queued at all.
        if (pendingRemovals.remove(item)) {
            view.setAlpha(1);
            dispatchAnimationFinished(item);
        }
        if (pendingAdditions.remove(item)) {
            view.setAlpha(1);
            dispatchAnimationFinished(item);
        }

        // A batch emptied by this cleanup is dropped, so an empty batch cannot keep isRunning
        // true.
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = changesList.get(i);
            removeChangeInfo(changes, item);
            if (changes.isEmpty()) {
                changesList.remove(i);
            }
        }
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo moveInfo = moves.get(j);
                if (moveInfo.holder == item) {
                    view.setTranslationY(0);
                    view.setTranslationX(0);
                    dispatchAnimationFinished(item);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        movesList.remove(i);
                    }
                    // Only the first matching entry in each batch is handled before the search
                    // moves to the next batch.
                    break;
                }
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList<RecyclerView.ViewHolder> additions = additionsList.get(i);
            if (additions.remove(item)) {
                view.setAlpha(1);
                dispatchAnimationFinished(item);
                if (additions.isEmpty()) {
                    additionsList.remove(i);
                }
            }
        }

        // The holder is only taken off the running lists here; no finish is dispatched for these
        // entries.
        removeAnimations.remove(item);
        addAnimations.remove(item);
        changeAnimations.remove(item);
        moveAnimations.remove(item);

        // Reports the whole animator finished when this was the last queued or running holder.
        dispatchIfIdle();
    }

    @Override
    public void endAnimations() {
        // Pending moves carry the offset set by animateMove but no animation yet, so zeroing
        // translation puts them at their final place.
        for (int i = pendingMoves.size() - 1; i >= 0; --i) {
            MoveInfo moveInfo = pendingMoves.get(i);
            View view = moveInfo.holder.itemView;
            view.setTranslationY(0);
            view.setTranslationX(0);
            dispatchAnimationFinished(moveInfo.holder);
            pendingMoves.remove(i);
        }
        // Pending removals are reported finished with their view left as it is.
        for (int i = pendingRemovals.size() - 1; i >= 0; --i) {
            RecyclerView.ViewHolder item = pendingRemovals.get(i);
            dispatchAnimationFinished(item);
            pendingRemovals.remove(i);
        }
        for (int i = pendingAdditions.size() - 1; i >= 0; --i) {
            RecyclerView.ViewHolder item = pendingAdditions.get(i);
            View view = item.itemView;
            view.setAlpha(1);
            dispatchAnimationFinished(item);
            pendingAdditions.remove(i);
        }
        // Each side of every pending change is reset and reported, then the whole list is cleared
        // at once.
        for (int i = pendingChanges.size() - 1; i >= 0; --i) {
            ChangeInfo changeInfo = pendingChanges.get(i);
            if (changeInfo.oldHolder != null) {
                clearChangeHolder(changeInfo, changeInfo.oldHolder);
            }
            if (changeInfo.newHolder != null) {
                clearChangeHolder(changeInfo, changeInfo.newHolder);
            }
        }
        pendingChanges.clear();
        // With nothing delayed or running, the method returns here once the pending work has been
        // reported.
        if (!isRunning()) {
            return;
        }
        // Batches still waiting for their delayed runnable are finished the same way as pending
        // work.
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo moveInfo = moves.get(j);
                View view = moveInfo.holder.itemView;
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchAnimationFinished(moveInfo.holder);
                moves.remove(j);
                if (moves.isEmpty()) {
                    movesList.remove(moves);
                }
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList<RecyclerView.ViewHolder> additions = additionsList.get(i);
            for (int j = additions.size() - 1; j >= 0; j--) {
                RecyclerView.ViewHolder item = additions.get(j);
                View view = item.itemView;
                view.setAlpha(1);
                dispatchAnimationFinished(item);
                additions.remove(j);
                if (additions.isEmpty()) {
                    additionsList.remove(additions);
                }
            }
        }
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = changesList.get(i);
            for (int j = changes.size() - 1; j >= 0; j--) {
                ChangeInfo changeInfo = changes.get(j);
                if (changeInfo.oldHolder != null) {
                    clearChangeHolder(changeInfo, changeInfo.oldHolder);
                }
                if (changeInfo.newHolder != null) {
                    clearChangeHolder(changeInfo, changeInfo.newHolder);
                }
                if (changes.isEmpty()) {
                    changesList.remove(changes);
                }
            }
        }

        // Started animations are cancelled last, one list per kind of animation.
        cancelAnimations(removeAnimations);
        cancelAnimations(moveAnimations);
        cancelAnimations(addAnimations);
        cancelAnimations(changeAnimations);

        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        // True while any of the eleven lists holds an entry, whether pending, delayed or started.
        return !pendingAdditions.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty()
                || !pendingRemovals.isEmpty() || !moveAnimations.isEmpty()
                || !removeAnimations.isEmpty() || !addAnimations.isEmpty()
                || !changeAnimations.isEmpty() || !movesList.isEmpty()
                || !additionsList.isEmpty() || !changesList.isEmpty();
    }

    @Override
    public void runPendingAnimations() {

        // These flags are read before any list is cleared, and they decide the delays below.
        boolean removalsPending = !pendingRemovals.isEmpty();
        boolean movesPending = !pendingMoves.isEmpty();
        boolean changesPending = !pendingChanges.isEmpty();
        boolean additionsPending = !pendingAdditions.isEmpty();
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            // nothing to animate
            return;
        }

        // Removals start at once, fading each view to alpha 0 over the remove duration.
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            View view = holder.itemView;
            ViewPropertyAnimator animation = view.animate();
            removeAnimations.add(holder);
            animation.setDuration(getRemoveDuration()).alpha(0).setListener(new RemoveListener(this, holder, animation, view)).start();
        }

        pendingRemovals.clear();

        if (movesPending) {
            // The moves are copied into a batch and recorded in movesList before pendingMoves is
            // cleared, so the work stays tracked while its start is delayed.
            final ArrayList<MoveInfo> moves = new ArrayList<>();
            moves.addAll(pendingMoves);
            movesList.add(moves);
            pendingMoves.clear();
            Runnable mover = new Runnable() {
                @Override
                public void run() {
                    for (MoveInfo moveInfo : moves) {
                        RecyclerView.ViewHolder holder = moveInfo.holder;
                        View view = holder.itemView;
                        // animateMove left the view offset by minus this delta, so animating
                        // translation back to 0 crosses the delta; e.g. fromX 10 and toX 60 give
                        // deltaX 50, starting from translationX -50.
                        int deltaX = moveInfo.toX - moveInfo.fromX;
                        int deltaY = moveInfo.toY - moveInfo.fromY;
                        if (deltaX != 0) {
                            view.animate().translationX(0);
                        }
                        if (deltaY != 0) {
                            view.animate().translationY(0);
                        }
                        ViewPropertyAnimator animation = view.animate();
                        moveAnimations.add(holder);
                        animation.setDuration(getMoveDuration()).setListener(new AddAnimatorListener(PendingItemAnimator.this, holder, deltaX, view, deltaY, animation)).start();
                    }
                    // Once every move has started, the batch is emptied and dropped from
                    // movesList, leaving moveAnimations to track it.
                    moves.clear();
                    movesList.remove(moves);
                }
            };
            // With removals under way, moves wait one remove duration, posted through the first
            // moved holder's view.
            if (removalsPending) {
                RecyclerView.ViewHolder holder = moves.get(0).holder;
                View view = holder.itemView;
                view.postOnAnimationDelayed(mover, getRemoveDuration());
            } else {
                mover.run();
            }
        }
        if (changesPending) {
            final ArrayList<ChangeInfo> changes = new ArrayList<>();
            changes.addAll(pendingChanges);
            changesList.add(changes);
            pendingChanges.clear();
            Runnable changer = new Runnable() {
                @Override
                public void run() {
                    for (ChangeInfo changeInfo : changes) {
                        RecyclerView.ViewHolder holder = changeInfo.oldHolder;
                        View view = holder == null ? null : holder.itemView;
                        RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                        View newView = newHolder != null ? newHolder.itemView : null;
                        if (view != null) {
                            ViewPropertyAnimator oldViewAnim = view.animate().setDuration(
                                    getChangeDuration());
                            changeAnimations.add(changeInfo.oldHolder);
                            // The old view slides by the full layout change while fading to alpha
                            // 0; e.g. fromY 0 and toY 40 shift it 40 pixels down.
                            oldViewAnim.translationX(changeInfo.toX - changeInfo.fromX);
                            oldViewAnim.translationY(changeInfo.toY - changeInfo.fromY);
                            oldViewAnim.alpha(0).setListener(new OldHolderChangeListener(PendingItemAnimator.this, changeInfo, oldViewAnim, view)).start();
                        }
                        if (newView != null) {
                            ViewPropertyAnimator newViewAnimation = newView.animate();
                            changeAnimations.add(changeInfo.newHolder);
                            // animateChange placed the new view at minus the delta with alpha 0,
                            // so here it slides to its laid-out place while fading in.
                            newViewAnimation.translationX(0).translationY(0).setDuration(getChangeDuration())
                                    .alpha(1).setListener(new NewHolderChangeListener(PendingItemAnimator.this, changeInfo, newViewAnimation, newView)).start();
                        }
                    }
                    changes.clear();
                    changesList.remove(changes);
                }
            };
            if (removalsPending) {
                // The delayed change start is posted through the old holder's view of the first
                // change.
                RecyclerView.ViewHolder holder = changes.get(0).oldHolder;
                View view = holder.itemView;
                view.postOnAnimationDelayed(changer, getRemoveDuration());
            } else {
                changer.run();
            }
        }
        if (additionsPending) {
            final ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>();
            additions.addAll(pendingAdditions);
            additionsList.add(additions);
            pendingAdditions.clear();
            Runnable adder = new Runnable() {
                @Override
                public void run() {
                    for (RecyclerView.ViewHolder holder : additions) {
                        View view = holder.itemView;
                        ViewPropertyAnimator animation = view.animate();
                        addAnimations.add(holder);
                        animation.alpha(1).setDuration(getAddDuration())
                                .setListener(new RemoveAnimatorListener(PendingItemAnimator.this, holder, view, animation)).start();
                    }
                    additions.clear();
                    additionsList.remove(additions);
                }
            };
            // Additions wait for all other work: the remove duration plus the longer of the move
            // and change durations, since moves and changes run side by side; e.g. remove 120,
            // move 250 and change 0 give 370 ms.
            if (removalsPending || movesPending || changesPending) {
                long removeDelay = removalsPending ? getRemoveDuration() : 0;
                long moveDelay = movesPending ? getMoveDuration() : 0;
                long changeDelay = changesPending ? getChangeDuration() : 0;
                long totalDelay = removeDelay + Math.max(moveDelay, changeDelay);
                View view = additions.get(0).itemView;
                view.postOnAnimationDelayed(adder, totalDelay);
            } else {
                adder.run();
            }
        }
    }
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        prepareForAnimation(holder);

        View view = holder.itemView;
        // The added view starts invisible; runPendingAnimations fades it in to alpha 1.
        view.setAlpha(0);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // The same holder on both sides means the item only moved or redrew in place, so it runs
        // as a plain move.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        // prepareForAnimation ends any earlier animation, which can reset translation and alpha,
        // so the old view's current values are saved first and restored afterwards.
        float prevTranslationX = oldHolder.itemView.getTranslationX();
        float prevTranslationY = oldHolder.itemView.getTranslationY();
        float prevAlpha = oldHolder.itemView.getAlpha();
        prepareForAnimation(oldHolder);
        // The old view's current translation is subtracted: fromX 0, toX 100 and prevTranslationX
        // 20 give deltaX 80, so the new view starts 80 pixels left of its laid-out place.
        int deltaX = (int) (toX - fromX - prevTranslationX);
        int deltaY = (int) (toY - fromY - prevTranslationY);
        oldHolder.itemView.setTranslationX(prevTranslationX);
        oldHolder.itemView.setTranslationY(prevTranslationY);
        oldHolder.itemView.setAlpha(prevAlpha);
        prepareForAnimation(newHolder);
        newHolder.itemView.setTranslationX(-deltaX);
        newHolder.itemView.setTranslationY(-deltaY);
        newHolder.itemView.setAlpha(0);
        pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Adding the current translation starts the move where the view now appears, so an
        // interrupted move carries on; e.g. fromX 0 with translationX -30 and toX 100 gives fromX
        // -30 and deltaX 130, with fractions truncated.
        fromX += (int) view.getTranslationX();
        fromY += (int) holder.itemView.getTranslationY();
        prepareForAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // With no distance there is nothing to animate: the holder is reported finished at once,
        // and false tells RecyclerView that no pending run is needed for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            // Translation pushes the view back to its old position; runPendingAnimations then
            // animates it to 0.
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // The holder is only queued here; its fade-out starts in runPendingAnimations.
        prepareForAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    public void cancelAnimations(List<RecyclerView.ViewHolder> holders) {
        // Walks from the last holder down to index 0, cancelling each view's property animation.
        int i = holders.size();
        while (--i >= 0) {
            holders.get(i).itemView.animate().cancel();
        }
    }
    public void dispatchIfIdle() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    public final void removeChangeInfo(List<ChangeInfo> changes, RecyclerView.ViewHolder item) {
        for (int i = changes.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = changes.get(i);
            // A ChangeInfo is dropped only after both its old and new holder are cleared; clearing
            // one side leaves it queued for the other.
            if (clearChangeHolder(changeInfo, item) && changeInfo.oldHolder == null
                    && changeInfo.newHolder == null) {
                changes.remove(changeInfo);
            }
        }
    }
    public final boolean clearChangeHolder(ChangeInfo changeInfo, RecyclerView.ViewHolder item) {
        // The new holder is checked first, so when both sides are the same holder, one call clears
        // only the new side.
        if (changeInfo.newHolder == item) {
            changeInfo.newHolder = null;
        } else if (changeInfo.oldHolder == item) {
            changeInfo.oldHolder = null;
        } else {
            return false;
        }
        // Alpha 1 and zero translation are the end state of both sides, leaving the view where
        // layout placed it.
        item.itemView.setAlpha(1);
        item.itemView.setTranslationX(0);
        item.itemView.setTranslationY(0);
        dispatchAnimationFinished(item);
        return true;
    }

    public static TimeInterpolator sInterpolator;
    /**
     * A new ValueAnimator's default interpolator is created once and shared by every instance
     * through the static field. It is set on the view so an earlier interpolator does not carry
     * over. endAnimation then clears any earlier animation of the holder.
     */
    public final void prepareForAnimation(final RecyclerView.ViewHolder holder) {
        if (sInterpolator == null) {
            sInterpolator = new ValueAnimator().getInterpolator();
        }
        holder.itemView.animate().setInterpolator(sInterpolator);
        endAnimation(holder);
    }

    /**
     * Start and end layout coordinates of one moving holder; animateMove has already added the
     * view's translation to the start.
     */
    public static class MoveInfo {
        public RecyclerView.ViewHolder holder;
        public int fromX, fromY, toX, toY;

        public MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    public static class ChangeInfo {
        /**
         * Each holder is set to null once clearChangeHolder has finished its side.
         */
        public RecyclerView.ViewHolder oldHolder, newHolder;
        public int fromX, fromY, toX, toY;

        @Override
        public String toString() {
            return "ChangeInfo{" +
                    "oldHolder=" + oldHolder +
                    ", newHolder=" + newHolder +
                    ", fromX=" + fromX +
                    ", fromY=" + fromY +
                    ", toX=" + toX +
                    ", toY=" + toY +
                    '}';
        }

        public ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }
}
