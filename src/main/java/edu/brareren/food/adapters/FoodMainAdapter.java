/*
 * Supplies a RecyclerView with one single-title row per FoodObject, loading the whole list once
 * from FoodObject.createList() when the adapter is built. Rows use the item_single_title layout
 * through FoodViewHolder, and each row shows its object's name.
 */
package edu.brareren.food.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.models.food.FoodObject;
import edu.brareren.food.R;

import java.util.List;

public class FoodMainAdapter extends RecyclerView.Adapter<FoodViewHolder>{
    public List<FoodObject> foodObjects;
    Context context;

    public FoodMainAdapter(Context context){
        foodObjects = FoodObject.createList();
        this.context =  context;
    }
    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodViewHolder(LayoutInflater.from(context)
        .inflate(R.layout.item_single_title, parent, false));
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, int position) {
        FoodObject curFoodObject = foodObjects.get(position);
        // A null name is bound as an empty title rather than passed on.
        String sTitle = (curFoodObject.getName()!= null)?curFoodObject.getName():"";
        holder.title.setText(sTitle);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called against it.
        return (foodObjects != null)?foodObjects.size():0;
    }
}
