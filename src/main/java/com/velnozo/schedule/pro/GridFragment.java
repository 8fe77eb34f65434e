/*
 * Shows one grid of ViewState items in which a tap flips an item's enabled flag, with the host
 * activity required to implement Marker. Arguments are read as two optional ints, and the grid's
 * adapter is built from items once the view exists.
 */
package com.velnozo.schedule.pro;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class GridFragment extends ActionBarFragment {

    @InjectView(R.id.gridview)
    GridView gridview;

    /**
     * Keys of the two int arguments read in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private int firstArg;
    private int secondArg;

    /**
     * The host activity, cast at attach time and cleared on detach.
     */
    private Marker listener;

    private List<ViewState> items = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // An activity that does not implement Marker fails here when the fragment is attached.
            listener = (Marker) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both ints keep their default of 0.
        if (getArguments() != null) {
            firstArg = getArguments().getInt(ARG_PARAM1);
            secondArg = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls gridview so the destroyed view is not held after the view is gone.
        ButterKnife.reset(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each cell's label is count plus one, so a count of 0 shows "1". Its background reflects
        // enabled.
        final ArrayAdapter<ViewState> adapter = new ArrayAdapter<ViewState>(getActivity(), R.layout.item_grid){
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                if (view == null) {
                    view = LayoutInflater.from(getActionBarActivity()).inflate(R.layout.item_grid, parent, false);
                }
                TextView text = (TextView) view.findViewById(R.id.text);
                ViewState state = getItem(position);
                text.setText(String.valueOf(state.count + 1));
                if (state.enabled) {
                    text.setBackgroundResource(R.drawable.grid_unit_enabled);
                } else {
                    text.setBackgroundResource(R.drawable.grid_unit_unenabled);
                }
                return view;
            }
        };
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ViewState item = (ViewState) parent.getAdapter().getItem(position);
                // The ViewState is changed in place, and the redraw then shows its new background.
                item.enabled = !item.enabled;
                adapter.notifyDataSetChanged();
            }
        });
        // The adapter copies the items present when the view is created, and items added later are
        // not shown.
        adapter.addAll(items);
        gridview.setAdapter(adapter);
    }
}
