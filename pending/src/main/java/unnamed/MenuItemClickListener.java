package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo;
import tv.evrodor.kartinatv.vod.ivi.dto.IviEpisode;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
   public final int action;
   public final PopupMenu menu;
   public final Object value;
   public final IviDetailsController owner;

   public MenuItemClickListener(PopupMenu menu, Object value, IviDetailsController owner, int action) {
      this.action = action;
      this.menu = menu;
      this.value = value;
      this.owner = owner;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      // Both actions dismiss the popup and report the click handled. Action 0 clears the selection
      // with null and still needs value to be an IviVodInfo. Otherwise value must be a IviEpisode.
      switch(this.action) {
      case 0:
         PopupMenu popup = this.menu;
         IviDetailsController controller = this.owner;
         popup.dismiss();
         IviVodInfo info = (IviVodInfo)this.value;
         controller.viewModel.selectVideo(null);
         return true;
      default:
         popup = this.menu;
         controller = this.owner;
         popup.dismiss();
         IviEpisode video = (IviEpisode)this.value;
         controller.viewModel.selectVideo(video);
         return true;
      }
   }
}
