/*
 * Flattens a list of chapters, each with an optional list of papers, into one RecyclerView list.
 * getItemCount and locate walk the chapters on every call, counting one header row plus each
 * chapter's papers, so positions are never cached and follow data as long as the adapter is
 * notified of changes. onBindViewHolder maps a position back to a chapter and a paper, fills the
 * matching holder and wires the row tap to the listener given to setOnItemClick.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririren.tianyuweishi.R;

import java.util.List;

/**
 * The subject menu as one list: a header row with each chapter's name, followed by a row per
 * paper of that chapter (DescHolder). A paper row shows its name, done/total questions and 继续
 * when an unfinished attempt exists; a tap reports the chapter index and the paper index.
 */
public class PraticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PAPER = 1;

    private final Context context;
    /**
     * Held by reference, not copied, so changes to the list made elsewhere need a notify call
     * before the next layout.
     */
    private final List<SecondMenuEntity> data;
    /**
     * May stay null, and taps are then ignored by the check inside the click handler.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int section, int position);
    }

    public PraticeListAdapter(Context context, List<SecondMenuEntity> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Each chapter adds one header row plus its papers; chapters with 2 and 0 papers give
        // (1+2)+(1+0) = 4 rows. Each call walks every chapter.
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            count += 1 + paperCount(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type follows only from locate: paper index -1 gives TYPE_HEADER, any other
        // index gives TYPE_PAPER.
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_PAPER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.pratice_list_header_item, parent, false));
        }
        return new DescHolder(inflater.inflate(R.layout.pratice_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        final int section = place[0];
        final int paper = place[1];
        SecondMenuEntity entity = data.get(section);
        if (paper < 0) {
            ((HeaderHolder) holder).tvTitle.setText(entity.getName());
            return;
        }
        // getPagers() is non-null here, because locate returns a paper index only when it is below
        // paperCount, which is 0 for a null list.
        SecondMenuPaperEntity t = entity.getPagers().get(paper);
        DescHolder descHolder = (DescHolder) holder;
        descHolder.descView.setText(t.getName());
        // Shows done over total; exam_count "3" and count "20" give "3/20", and a null value
        // prints as "null".
        descHolder.tv_count.setText(String.format("%s/%s", t.getExam_count(), t.getCount()));
        // Only exam_log 1 shows the 继续 label; any other value, including 0, hides it with GONE so
        // it takes no space.
        descHolder.tv_continue.setVisibility(t.getExam_log() == 1 ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, so a recycled row reports the final section and
        // paper captured for its current position, not those from its first bind.
        descHolder.item_content_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(section, paper);
                }
            }
        });
    }

    private int paperCount(int section) {
        List<SecondMenuPaperEntity> pagers = data.get(section).getPagers();
        // A chapter with no paper list counts as zero papers, so it still gets its header row.
        return pagers == null ? 0 : pagers.size();
    }

    /**
     * Maps a list position to {chapter index, paper index}; the paper index is -1 for the
     * chapter's header row.
     */
    private int[] locate(int position) {
        // Consumes one slot for the header and then the chapter's papers; with papers 2 and 0,
        // position 0 gives {0,-1}, position 2 gives {0,1} and position 3 gives {1,-1}.
        int rest = position;
        for (int i = 0; i < data.size(); i++) {
            if (rest == 0) {
                return new int[]{i, -1};
            }
            rest--;
            int papers = paperCount(i);
            if (rest < papers) {
                return new int[]{i, rest};
            }
            rest -= papers;
        }
        // Reached when position is at or beyond getItemCount(), for example any position when data
        // is empty.
        throw new IndexOutOfBoundsException("position " + position);
    }

    /**
     * tv_title must exist in pratice_list_header_item, or findViewById leaves tvTitle null and
     * setText in onBindViewHolder fails.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        HeaderHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
