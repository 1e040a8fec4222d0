/*
 * Holds one course-detail record, with its nested chapter and file lists, as plain mutable data
 * with no logic. Every property is a non-null var without a default, so each must be supplied when
 * constructing it.
 */
package ai.amuse.game.junk

import java.io.Serializable

/**
 * Java serialization of this object also writes chapterList and fileList, so their element types
 * implement Serializable as well.
 */
data class ClassifyDetailBean(
    var basePrice: Int,
    var chapterList: List<Chapter>,
    var collectNum: Int,
    var commentNum: Int,
    var content: String,
    var courseNum: Int,
    var cover: String,
    var education: String,
    var endDate: String,
    var fileList: List<File>,
    var id: Long,
    var intro: String,
    var likeNum: Int,
    var major: String,
    var salePrice: Int,
    var schoolName: String,
    var shareNum: Int,
    var star: Int,
    var isLike: Int,
    var isCollect: Int,
    var startDate: String,
    var state: Int,
    var title: String,
    var userCover: String,
    var userId: Long,
    var userName: String,
    var userNick: String
): Serializable {
    /**
     * One chapter entry in chapterList; the three URL strings and the state and streamStatus ints
     * are stored unchecked.
     */
    data class Chapter(
        var cover: String,
        var endDate: String,
        var id: Int,
        var m3u8Url: String,
        var playUrl: String,
        var rtmpUrl: String,
        var startDate: String,
        var state: Int,
        var streamStatus: Int,
        var timeLong: Int,
        var title: String
    ): Serializable

    /**
     * One file entry in fileList; courseId is an Int, while the outer id is a Long.
     */
    data class File(
        var courseId: Int,
        var createdAt: String,
        var fileName: String,
        var fileType: String,
        var fileUrl: String,
        var id: Int,
        var orderNum: Int,
        var remark: String,
        var state: Int,
        var updatedAt: String
    ): Serializable
}
