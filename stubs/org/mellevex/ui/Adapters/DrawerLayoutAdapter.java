// Stand-in for the messenger client's DrawerLayoutAdapter: only its drawer entry, Item.
package org.mellevex.ui.Adapters;

public class DrawerLayoutAdapter
{
    public static class Item
    {
        public int id;
        public String text;
        public int icon;

        public Item(int id, String text, int icon)
        {
            this.id = id;
            this.text = text;
            this.icon = icon;
        }
    }
}
