/*
 * Contract for the view that hosts a pet. It loads a PetInfo with a PetLoadCallback and applies
 * transform, scale and position. It reports position, size, direction, scale and bounds. Callers
 * register PetView position and state listeners through matching add/remove pairs. Positions and
 * sizes come back as int arrays.
 */
package pet.view;

import android.graphics.Rect;
import android.view.ViewGroup;

import app.pet.resource.PetLoadCallback;

import com.prisavia.shimeji.module.pet.PetInfo;
import com.prisavia.shimeji.module.pet.widget.PetView;

/**
 * 宠物视图控制接口
 */
public interface PetViewController {
    ViewGroup getParentView();

    void setTransform(PetTransform petTransform);

    void setScale(float scale);

    // 设置宠物位置
    void setPosition(int x, int y);
    int getPetLocation();

    // 添加移动监听回调
    void addMoveListener(PetView.PositionListener listener);
    void removeMoveListener(PetView.PositionListener listener);

    // 获取当前宠物位置
    int[] getPetPosition();

    // 获取当前宠物大小
    int[] getPetSize();

    // 获取当前宠物方向
    int getPetDirection();

    // 获取当前宠物缩放比例
    float getPetScale();

    // 显示宠物
    void show();

    // 加载电子宠物资源
    void loadPet(PetInfo pet, PetLoadCallback callback);

    void release();

    // 添加监听器
    void addListener(PetView.PetStateListener listener);

    // 移除监听器
    void removeListener(PetView.PetStateListener listener);

    // 获取宠物边界
    Rect getBounds();

    boolean isDragging(); // 是否正在拖动
    Rect getAnchorBounds(); // 获取锚点区域
}
