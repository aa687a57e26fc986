/*
 * Holds one animation frame's image path and lazily fetches its drawable from PetResourceManager's
 * cache, fetching it again when the bitmap has been recycled; frames order by the integer before
 * the first dot in their file name.
 */
package app.pet.resource;

import java.io.File;

public class PetFrame implements Comparable<PetFrame> {
  public final String path;
  public RecyclableBitmapDrawable drawable;

  public PetFrame(String path) {
    this.path = path;
  }

  /**
   * Compares numerically, so 2.png sorts before 12.png; a name whose prefix is not an integer,
   * such as walk.png, compares equal to every other frame.
   */
  @Override
  public int compareTo(PetFrame o) {
    try {
      File file1 = new File(this.path);
      File file2 = new File(o.path);
      String name1 = file1.getName();
      String name2 = file2.getName();
      String[] tmp1 = name1.split("\\.");
      String[] tmp2 = name2.split("\\.");
      int id1 = Integer.parseInt(tmp1[0]);
      int id2 = Integer.parseInt(tmp2[0]);
      return Integer.compare(id1, id2);
    } catch (Exception ignored) {
      return 0;
    }
  }

  public String getPath() {
    return path;
  }

  public synchronized void clearDrawable() {
    if (drawable != null) {
      drawable = null;
    }
  }

  public synchronized RecyclableBitmapDrawable getDrawable() {
    if (drawable == null) {
      drawable = PetResourceManager.getInstance().getCachedDrawable(this);
    }
    if (drawable.isBitmapRecycled()) {
      this.drawable = PetResourceManager.getInstance().getCachedDrawable(this);
    }
    return drawable;
  }
}
