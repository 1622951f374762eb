/*
 * Adapts a string array to list rows, one row per element, each showing its string in the lbltitle
 * TextView of the tutorial_design layout. Rows are recycled. A newly inflated row gets a
 * MyWidgetContainer that holds its TextView and is stored as the view's tag. A recycled row reads
 * that holder back from its tag instead of looking up the view again.
 */
package erica.curse.learngitlab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TutorialAdapter extends BaseAdapter {
    /**
     * Refers only to the holder from the most recent getView call; it is replaced on every row.
     */
    TutorialAdapter.MyWidgetContainer container;
    private Context context;
    private String[] tutoriallist;
    public TutorialAdapter(Context context, String[] tutoriallist) {
        this.context = context;
        this.tutoriallist = tutoriallist;}

        @Override
        public int getCount() {
            // The array must be non-null; an empty array gives an empty list.
            return tutoriallist.length;
        }

        @Override
        public Object getItem(int position) {
            return tutoriallist[position];
        }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        container = new TutorialAdapter.MyWidgetContainer();
        View rowview = convertView;
        if (rowview == null) {
            // Inflated with a null parent, so the XML root's layout params are not resolved
            // against the list.
            rowview = LayoutInflater.from(context).inflate(R.layout.tutorial_design, null);
            container.lbltitle = rowview.findViewById(R.id.lbltitle);

            rowview.setTag(container);
        } else {
            // The tag was set when this row was first inflated, so the cast finds the holder
            // created for it.
            container = (TutorialAdapter.MyWidgetContainer) rowview.getTag();
        }
        container.lbltitle.setText(tutoriallist[position]);
        return rowview;
    }

    class MyWidgetContainer {
        TextView lbltitle;
    }
}
