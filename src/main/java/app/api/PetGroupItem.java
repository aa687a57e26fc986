/*
 * Gson-mapped pet group: bubble texts, a tag range, a character range and a price. Bubbles, tag
 * and character are public fields that can also be read through getters, while price can only be
 * read through its getter. A missing price reads as 0.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import app.bean.OptionRange;

public class PetGroupItem {

    @SerializedName("bubbles")
    public String[] bubbles;

    @SerializedName("tag")
    public OptionRange tag;
    @SerializedName("character")
    public OptionRange character;

    @SerializedName("price")
    private int price;

    public String[] getBubbles() {
        return bubbles;
    }

    public OptionRange getCharacter() {
        return character;
    }

    public OptionRange getTag() {
        return tag;
    }

    public int getPrice() {
        return price;
    }
}
