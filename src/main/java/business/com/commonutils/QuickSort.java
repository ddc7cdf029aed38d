/*
 * Sorts an int array ascending in place by recursively partitioning each range around its first
 * element; a null array is ignored.
 */
package business.com.commonutils;

/**
 * In-place ascending quicksort.
 */
public class QuickSort {

    public static void quickSort(int[] arr) {
        if (arr != null) {
            sort(arr, 0, arr.length - 1);
        }
    }

    private static void sort(int[] arr, int low, int high) {
        if (low >= high) {
            return;
        }
        // Values fill the hole left by the pivot alternately from the right and from the left,
        // e.g. [3,1,4,2] becomes [2,1,3,4] with the pivot 3 at index 2.
        int pivot = arr[low];
        int i = low;
        int j = high;
        while (i < j) {
            while (i < j && arr[j] >= pivot) {
                j--;
            }
            arr[i] = arr[j];
            while (i < j && arr[i] <= pivot) {
                i++;
            }
            arr[j] = arr[i];
        }
        arr[i] = pivot;
        sort(arr, low, i - 1);
        sort(arr, i + 1, high);
    }
}
