// Stand-in for the platform's media provider, registered under "media" by the start and the tests:
// an insert makes the file at RELATIVE_PATH in external storage and returns a content URI that
// opens that file.
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class MediaProvider extends ContentProvider {
   public final ArrayList<File> files = new ArrayList<>();

   @Override
   public boolean onCreate() {
      return true;
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
      // A relative path starts with a standard folder, such as DCIM, of external storage.
      String[] path = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).split("/", 2);
      File dir = new File(Environment.getExternalStoragePublicDirectory(path[0]), path.length > 1 ? path[1] : "");
      File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + (extension == null ? "" : "." + extension));
      try {
         dir.mkdirs();
         file.createNewFile();
      } catch (IOException e) {
         return null;
      }
      files.add(file);
      return ContentUris.withAppendedId(uri, files.size() - 1);
   }

   @Override
   public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
      return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      return null;
   }

   @Override
   public String getType(Uri uri) {
      return null;
   }

   @Override
   public int delete(Uri uri, String selection, String[] selectionArgs) {
      return 0;
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      return 0;
   }
}
