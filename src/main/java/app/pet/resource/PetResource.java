/*
 * Groups pet frames under string keys and sorts each frame list in place at construction; callers
 * can count the frames for a key, or release every frame's drawable and empty the map.
 */
package app.pet.resource;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PetResource {
  public static final PetResource EMPTY = new PetResource(Collections.emptyMap());

  public final Map<String, List<PetFrame>> frameMap;

  public PetResource(Map<String, List<PetFrame>> frameMap) {
    // Sorting works on the caller's own lists, so they must be mutable; the same map object is
    // then stored as the field.
    sortFrames(frameMap);
    this.frameMap = frameMap;
  }

  public int countFrames(String key) {
    if (frameMap == null || frameMap.isEmpty()) {
      return 0;
    }

    List<PetFrame> frames = frameMap.get(key);
    if (frames != null && !frames.isEmpty()) {
      return frames.size();
    }

    return 0;
  }

  public Map<String, List<PetFrame>> getFrameMap() {
    return frameMap;
  }

  public final void sortFrames(Map<String, List<PetFrame>> frameMap) {
    for (List<PetFrame> frames : frameMap.values()) {
      Collections.sort(frames, PetFrame::compareTo);
    }
  }

  /**
   * Empties the stored lists and map themselves, so any other holder of those objects sees them
   * empty afterwards.
   */
  public synchronized void release() {
    if (frameMap == null) {
      return;
    }
    for (List<PetFrame> frames : frameMap.values()) {
      for (PetFrame frame : frames) {
        frame.clearDrawable();
      }
      frames.clear();
    }
    frameMap.clear();
  }
}
